package net.calmelor.skyplayer.fragments.eventsLog.stickHeaders

import android.view.View

/**
 * A sectioned list whose section headers stick to the top.
 */
interface StickHeaderInterface {
    fun getHeaderPositionForItem(itemPosition: Int): Int
    fun getHeaderDayLayout(headerPosition: Int): Int
    fun bindStickData(header: View, headerPosition: Int)
    fun isHeader(itemPosition: Int): Boolean
}
