package net.calmelor.voiplib.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's call screen extends this; the call notifications open it by the action CALL_SCREEN.
 */
open class VoipCallActivity : AppCompatActivity() {
    companion object {
        const val CALL_SCREEN = "com.calmelor.voip.action.CALL_SCREEN"
    }
}
