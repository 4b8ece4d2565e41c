package net.calmelor.skyplayer.fragments.eventsLog.utils

import net.calmelor.skyplayer.TimeEvent

/**
 * Told when an event row is tapped.
 */
interface EventClickListener {
    fun onEventClick(event: TimeEvent)
}
