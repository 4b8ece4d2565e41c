package net.calmelor.skyplayer.fragments.eventsLog

import net.calmelor.skyplayer.TimeEvent

/**
 * The player's host, told which event was picked in the events log.
 */
interface EventClickCallback {
    fun onEventClick(content: TimeEvent)
}
