package net.calmelor.skyplayer

data class TimeEvent(
    val id: Long,
    val startTime: Long,
    val stopTime: Long,
    val type: String,
    val snapshot: String?
) {
    /**
     * Equality and hashCode use only id, so equal events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimeEvent && other.id == id
    }

    override fun hashCode(): Int = id.hashCode()
}
