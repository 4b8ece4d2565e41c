package net.calmelor.voiplib.init

/**
 * What the host app tells the VoIP library about itself at init.
 */
interface AppSettings {
    /** The small icon of the call notifications. */
    val notificationIconId: Int
}
