package voip

import net.calmelor.voiplib.init.AppSettings

/**
 * The app's settings as the VoIP library takes them at init.
 */
class VoipSettings : AppSettings
