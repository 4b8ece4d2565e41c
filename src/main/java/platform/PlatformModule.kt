package platform

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import voip.VoipSettings

/**
 * The device services the app talks to.
 */
class PlatformModule(val kind: Int) {
    fun provideVoipSettings() = VoipSettings()

    fun provideUpdateSource(context: Context) = AppUpdateManagerFactory.create(context)
}
