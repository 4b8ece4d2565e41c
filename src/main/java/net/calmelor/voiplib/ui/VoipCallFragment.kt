package net.calmelor.voiplib.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.calmelor.voiplib.VoipPhotoLoader
import net.calmelor.voiplib.service.VoipManager

/**
 * The call screen's base: it passes the engine's state broadcasts to onReceive while started,
 * beginning with the state the call is in now, and closes the screen once the call is over.
 */
open class VoipCallFragment : Fragment() {

    internal val voipPhotoLoader by lazy { VoipPhotoLoader(requireContext().applicationContext) }

    /** The current call's snapshot address. */
    val imageUri: String?
        get() = VoipManager.currentCall?.snapshotUrl

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = deliver(intent)
    }

    open fun onReceive(intent: Intent) = Unit

    private fun deliver(intent: Intent) {
        onReceive(intent)
        if (intent.getStringExtra(VoipManager.EXTRA_STATE) in VoipManager.ENDED) activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(
            requireContext(), receiver, IntentFilter(VoipManager.ACTION_STATE), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        VoipManager.currentStates().forEach { deliver(VoipManager.stateIntent(it)) }
    }

    override fun onStop() {
        requireContext().unregisterReceiver(receiver)
        super.onStop()
    }

    fun setVideo(view: View) = VoipManager.setVideoView(view)

    fun changeSoundOutput(speaker: Boolean) {
        (requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = speaker
    }

    fun acceptCall() = VoipManager.accept()

    fun denyCall() = VoipManager.deny()

    fun finishCall() = VoipManager.finish()
}
