package net.calmelor.voiplib.service

import timber.log.Timber

/**
 * Stand-in for the SIP/VoIP engine, a device-level host that is not rebuilt here: it takes the
 * engine's actions and logs them, so the app's code around it runs.
 */
object VoipManager {
    fun handleAction(action: String) {
        Timber.tag("VoipManager").d("action %s", action)
    }
}
