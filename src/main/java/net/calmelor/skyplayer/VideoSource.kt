package net.calmelor.skyplayer

/**
 * A camera's streams, as the player's host hands them in: the live, alternative-live, RTSP and
 * archive URLs, the snapshot URL and the request headers.
 */
interface VideoSource {
    val headers: Map<String, String>
    val liveUrl: String
    val alternativeLiveUrl: String
    val rtspUrl: String
    val archiveUrl: String
    val snapshotUrl: String

    /** How far, in ms, the time lies past the start of the archive fragment that holds it. */
    fun getArchivePositionOffset(time: Long): Long

    /**
     * Takes the start and stop times of a period, which the archiveUrl property does not.
     */
    fun getArchiveUrl(startTime: Long, stopTime: Long): String
}
