package net.calmelor.skyplayer

/**
 * How the player shows navigation along the timeline.
 */
enum class TimerBarType {
    /**
     * This is the only type, so every player uses this time bar.
     */
    SKYPLAYER
}
