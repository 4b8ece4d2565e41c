/*
 * Models the rows of the events list as a sealed set: day headers, time headers and events. For
 * events, date is the start time as a string; for both header kinds it is empty, so the diff
 * callback compares headers by equality.
 */
package net.calmelor.skyplayer.fragments.eventsLog.holders

import net.calmelor.skyplayer.TimeEvent

sealed class SectionDataItem {

    abstract val date: String

    data class HeaderTimeDataItem(val header: Long): SectionDataItem() {
        override val date: String
            get() = ""
    }

    data class HeaderDayDataItem(val header: Long): SectionDataItem() {
        override val date: String
            get() = ""
    }

    data class EventDataItem(val timeEvent: TimeEvent): SectionDataItem() {
        override val date: String
            get() = timeEvent.startTime.toString()
    }
}
