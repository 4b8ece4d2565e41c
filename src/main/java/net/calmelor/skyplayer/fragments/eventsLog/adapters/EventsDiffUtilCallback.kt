package net.calmelor.skyplayer.fragments.eventsLog.adapters

import androidx.recyclerview.widget.DiffUtil

import net.calmelor.skyplayer.fragments.eventsLog.holders.SectionDataItem

class EventsDiffUtilCallback : DiffUtil.ItemCallback<SectionDataItem>() {

    /**
     * Identity is the event start time. Every header has an empty date, so headers are the same
     * item only when they are equal: same kind and timestamp.
     */
    override fun areItemsTheSame(oldItem: SectionDataItem, newItem: SectionDataItem): Boolean {
        return if (oldItem.date.isEmpty()) oldItem == newItem else oldItem.date == newItem.date
    }

    override fun areContentsTheSame(oldItem: SectionDataItem, newItem: SectionDataItem): Boolean {
        return oldItem == newItem
    }
}
