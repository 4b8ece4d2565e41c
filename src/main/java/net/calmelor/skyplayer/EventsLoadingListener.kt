package net.calmelor.skyplayer

/**
 * Asked for the next page of events, older than the given time.
 */
interface EventsLoadingListener {
    /**
     * Pages run backwards in time and are bounded above by end.
     */
    fun loadMoreEvents(end: Long)
}
