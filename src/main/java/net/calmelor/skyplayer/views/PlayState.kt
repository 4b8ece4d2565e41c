package net.calmelor.skyplayer.views

/**
 * The playback state the player view shows.
 */
enum class PlayState {
    PLAY,
    PAUSE,
    READY,
    BUFFERING,
    ENDED,
    REWIND
}
