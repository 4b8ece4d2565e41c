package net.calmelor.skyplayer

/**
 * Whether the last events load brought new events.
 */
enum class LoadingStatus {
    UPDATED,
    /**
     * Also the status when a load brought no events at all.
     */
    NOT_UPDATED
}
