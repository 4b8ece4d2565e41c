package voip

import com.domouprav.yard.R
import net.calmelor.voiplib.init.AppSettings

/**
 * The app's settings as the VoIP library takes them at init.
 */
class VoipSettings : AppSettings {
    /**
     * Must be a drawable resource id; the library takes it as an icon.
     */
    override val notificationIconId = R.drawable.ic_notification
}
