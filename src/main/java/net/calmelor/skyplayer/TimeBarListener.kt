package net.calmelor.skyplayer

/**
 * Loads the time bar's events and archive intervals for a period.
 */
interface TimeBarListener {
    /**
     * Events and archive intervals load through separate calls over the same period bounds.
     */
    fun loadEvents(timeStart: Long, timeEnd: Long)
    fun loadRecordIntervals(timeStart: Long, timeEnd: Long)
}
