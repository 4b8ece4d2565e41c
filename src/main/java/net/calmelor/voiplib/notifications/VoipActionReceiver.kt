package net.calmelor.voiplib.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.calmelor.voiplib.service.VoipManager

/**
 * The decline and hang-up actions of the call notifications.
 */
class VoipActionReceiver : BroadcastReceiver() {
    companion object {
        const val DECLINE = "com.calmelor.voip.action.DECLINE"
        const val HANG_UP = "com.calmelor.voip.action.HANG_UP"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            DECLINE -> VoipManager.deny()
            HANG_UP -> VoipManager.finish()
        }
    }
}
