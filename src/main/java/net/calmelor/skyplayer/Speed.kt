package net.calmelor.skyplayer

/**
 * The fastest playback a video's size allows.
 */
enum class Speed {
    /**
     * Declared from the slowest limit to the fastest.
     */
    DEFAULT,
    FAST,
    DOUBLE_FAST
}
