package net.calmelor.skyplayer

/**
 * The player's playback states and errors, as PlayerController hears them.
 */
interface PlayerIntListener {
    fun onError(error: String)
    fun onPlayWhenReadyChanged(state: Int)
    fun onVideoSourceReady()
    fun onVideoSourceBuffering()
    fun onVideoSourceIdle()
    fun onVideoSourceEnded()
    /**
     * The position comes with the error, in milliseconds.
     */
    fun onErrorBehindLiveWindow(positionMs: Long)
}
