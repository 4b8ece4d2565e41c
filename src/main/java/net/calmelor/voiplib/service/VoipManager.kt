package net.calmelor.voiplib.service

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import java.text.DateFormat
import java.util.Date
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.VoipPhotoLoader
import net.calmelor.voiplib.models.VoipCall
import net.calmelor.voiplib.notifications.creator.NotificationCreator
import net.calmelor.voiplib.notifications.creator.NotificationCreatorAndroidO
import net.calmelor.voiplib.notifications.creator.NotificationCreatorAndroidS
import net.calmelor.voiplib.notifications.models.VoipNotificationType
import timber.log.Timber

/**
 * Stand-in for the SIP/VoIP engine, a device-level host that is not rebuilt here; no sound or video
 * flows. It logs the engine's actions, takes an incoming-call push as its call, posts the state
 * broadcasts the call screen listens to (the snapshot stands for the stream, which is never ready)
 * and shows the call notifications. Accepting connects; denying or finishing ends the call, as
 * missed when it was never connected, else as finished.
 */
object VoipManager {
    const val ACTION_STATE = "com.calmelor.voip.VoipService.ACTION_STATE"
    const val EXTRA_STATE = "com.calmelor.voip.VoipService.STATE"
    val ENDED = setOf("STATE_CALL_RELEASED", "STATE_CALL_DISCONNECTED", "REGISTRATION_CLEARED")
    private const val NOTIFICATION_ID = 4200

    /** A push older than this rings no more: it leaves the late call notification. */
    private const val LATE_AFTER_MS = 60_000L

    @Volatile
    var currentCall: VoipCall? = null
        private set

    @Volatile
    private var state = "STATE_CALL_RELEASED"

    fun handleAction(action: String) {
        Timber.tag("VoipManager").d("action %s", action)
    }

    fun handlePush(data: Bundle) {
        val call = VoipCall(
            address = data.getString("address").orEmpty(),
            openUrl = data.getString("openUrl"),
            mac = data.getString("mac"),
            entranceUid = data.getString("entranceUid"),
            snapshotUrl = data.getString("snapshotUrl"),
        )
        val callTime = data.getString("callTime")?.toLongOrNull()
        if (callTime != null && System.currentTimeMillis() - callTime > LATE_AFTER_MS) {
            notify(VoipNotificationType.NOT_RECENT_CALL, call.address, DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(callTime)))
            return
        }
        currentCall = call
        post("STATE_INCOMING")
        post("STATE_STREAM_NOT_READY")
        call.snapshotUrl?.let { VoipPhotoLoader(VoipLib.context).loadFirstSnapshot(it) }
        notify(VoipNotificationType.INCOMING_CALL, call.address)
    }

    fun accept() {
        val call = currentCall ?: return
        post("STATE_CONNECTED")
        notify(VoipNotificationType.CURRENT_CALL, call.address)
    }

    fun deny() = end()

    fun finish() = end()

    fun setVideoView(view: View?) {
        Timber.tag("VoipManager").d("video view %s", view)
    }

    /**
     * The states a screen opened now has missed: the call's, then the stream's. Each state is set
     * before its notification shows, so a screen opened from it starts in that state.
     */
    fun currentStates(): List<String> =
        if (state in ENDED) listOf(state) else listOf(state, "STATE_STREAM_NOT_READY")

    fun stateIntent(state: String): Intent =
        Intent(ACTION_STATE).setPackage(VoipLib.context.packageName).putExtra(EXTRA_STATE, state)

    private fun end() {
        val call = currentCall ?: return
        currentCall = null
        val type = if (state == "STATE_CONNECTED") VoipNotificationType.FINISHED_CALL else VoipNotificationType.MISSED_CALL
        post("STATE_CALL_RELEASED")
        notify(type, call.address)
    }

    private fun post(newState: String) {
        if (!newState.startsWith("STATE_STREAM")) state = newState
        VoipLib.context.sendBroadcast(stateIntent(newState))
    }

    private fun notify(type: VoipNotificationType, address: String, callTime: String? = null) {
        val context = VoipLib.context
        val creator: NotificationCreator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) NotificationCreatorAndroidS(context) else NotificationCreatorAndroidO(context)
        context.getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, creator(type, address, callTime))
    }
}
