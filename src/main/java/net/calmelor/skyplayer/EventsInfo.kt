package net.calmelor.skyplayer

/**
 * The archive events known to the player and how the last load went.
 */
data class EventsInfo(val events: List<TimeEvent>, val loadingStatus: LoadingStatus)
