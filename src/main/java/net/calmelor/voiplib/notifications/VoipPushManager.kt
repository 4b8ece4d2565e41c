package net.calmelor.voiplib.notifications

import android.os.Bundle
import net.calmelor.voiplib.service.VoipManager

/**
 * Hands an incoming-call push to the VoIP engine.
 */
class VoipPushManager {
    fun handleDataNotification(data: Bundle) {
        VoipManager.handleAction("INCOMING_CALL")
        VoipManager.handlePush(data)
    }
}
