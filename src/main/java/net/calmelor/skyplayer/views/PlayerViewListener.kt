package net.calmelor.skyplayer.views

import android.view.View
import net.calmelor.skyplayer.PlayerConfig
import net.calmelor.skyplayer.PlayerController
import net.calmelor.skyplayer.RecordInterval
import net.calmelor.skyplayer.TimeEvent

/**
 * The player's view: where the video is shown, and what it shows of the player's state.
 */
interface PlayerViewListener {
    val playerView: View?
    var configuration: PlayerConfig?
    var playerController: PlayerController?
    var recordIntervals: List<RecordInterval>
    var events: List<TimeEvent>
    fun onConnectionError()
    fun onStreamNotFound()
    fun onUnidentifiedError(code: Int)
    fun onErrorPlaying()
    fun onPlayStateChanged(state: PlayState)
    fun onArchiveEnding()
    fun onErrorBehindLiveWindow(time: Long)
    fun onUpdateTimeline(playingTime: Long, systemTime: Long)
    fun onLivePlaying(isLive: Boolean)
}
