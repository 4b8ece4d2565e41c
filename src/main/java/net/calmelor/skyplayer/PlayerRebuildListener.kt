package net.calmelor.skyplayer

/**
 * The player's errors that need the player rebuilt or the user told.
 */
interface PlayerRebuildListener {
    fun onNotAvailable(error: String)
    fun onRebuild(error: String)
    fun onStreamNotFound(error: String)
    /**
     * Gives a numeric code, where the other methods pass error text.
     */
    fun onSourceError(code: Int)
    fun onDecoderError(error: String)
    fun onRebuildWithLowQuality(error: String)
}
