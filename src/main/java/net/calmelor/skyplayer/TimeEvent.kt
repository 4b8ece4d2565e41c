package net.calmelor.skyplayer

data class TimeEvent(
    val id: Long,
    val startTime: Long,
    val stopTime: Long,
    val type: String,
    val snapshot: String?
) {
    /**
     * Equality uses only id, yet hashCode stays generated from all fields, so equal events may
     * hash differently.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimeEvent && other.id == id
    }
}
