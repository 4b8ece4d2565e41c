package net.calmelor.skyplayer.fragments.eventsLog.utils

/**
 * The events list's view types.
 */
enum class ItemType(val value: Int) {
    ITEM_UNKNOWN(0),
    ITEM_EVENT(1),
    ITEM_HEADER_DAY(2),
    ITEM_HEADER_TIME(3)
}
