package net.calmelor.skyplayer

/**
 * Told when the archive moves on to its next fragment.
 */
interface RewindArchiveCallback {
    /**
     * Takes no arguments; it only signals that the fragment changed.
     */
    fun onRewind()
}
