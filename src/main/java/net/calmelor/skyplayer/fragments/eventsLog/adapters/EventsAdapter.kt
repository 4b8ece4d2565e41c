/*
 * Feeds a RecyclerView a flat list of day headers, time headers and event rows, which
 * EventsDiffUtilCallback diffs whenever a new list is submitted. Each item's subclass picks a view
 * type, the view type picks a holder, and binding fills that holder from the item. Event rows also
 * get the shared snapshot header and click listener held here. Binding the last position asks the
 * events listener for more events. The sticky-header methods let a decoration find the nearest day
 * header above a position and bind its text into a separate header view.
 */
package net.calmelor.skyplayer.fragments.eventsLog.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.calmelor.skyplayer.EventsLoadingListener
import net.calmelor.skyplayer.LoadingListener
import net.calmelor.skyplayer.R
import net.calmelor.skyplayer.SnapshotHeader
import net.calmelor.skyplayer.TimeEvent
import net.calmelor.skyplayer.getDate
import net.calmelor.skyplayer.getDateDetail
import net.calmelor.skyplayer.getTime
import net.calmelor.skyplayer.fragments.eventsLog.holders.EventViewHolder
import net.calmelor.skyplayer.fragments.eventsLog.holders.HeaderDayViewHolder
import net.calmelor.skyplayer.fragments.eventsLog.holders.HeaderTimeViewHolder
import net.calmelor.skyplayer.fragments.eventsLog.holders.SectionDataItem
import net.calmelor.skyplayer.fragments.eventsLog.holders.SectionDataItem.EventDataItem
import net.calmelor.skyplayer.fragments.eventsLog.holders.SectionDataItem.HeaderDayDataItem
import net.calmelor.skyplayer.fragments.eventsLog.holders.SectionDataItem.HeaderTimeDataItem
import net.calmelor.skyplayer.fragments.eventsLog.stickHeaders.StickHeaderInterface
import net.calmelor.skyplayer.fragments.eventsLog.utils.EventClickListener
import net.calmelor.skyplayer.fragments.eventsLog.utils.ItemType.ITEM_EVENT
import net.calmelor.skyplayer.fragments.eventsLog.utils.ItemType.ITEM_HEADER_DAY
import net.calmelor.skyplayer.fragments.eventsLog.utils.ItemType.ITEM_HEADER_TIME
import net.calmelor.skyplayer.fragments.eventsLog.utils.ItemType.ITEM_UNKNOWN

class EventsAdapter :
    ListAdapter<SectionDataItem, RecyclerView.ViewHolder>(EventsDiffUtilCallback()),
    StickHeaderInterface {

    /**
     * Paging runs only while this is non-null, so setting it to null stops further load requests.
     */
    private var eventsLoadingListener: EventsLoadingListener? = null
    private var loadingListener: LoadingListener? = null

    /**
     * Handed to every event row at bind time; rows already bound keep the header they got until
     * they are rebound.
     */
    private var snapshotHeader: SnapshotHeader? = null

    /**
     * Walks back from itemPosition to the nearest day header at or above it; time headers do not
     * count. For [day, time, event, event], item 3 checks positions 3, 2, 1 and 0, then returns 0.
     * It also returns 0 when no day header is found.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        var headerPosition = 0
        while (position >= 0) {
            if (isHeader(position)) {
                headerPosition = position
                break
            }
            position -= 1
        }
        return headerPosition
    }

    override fun getHeaderDayLayout(headerPosition: Int): Int {
        return R.layout.events_header_day
    }

    /**
     * Expects headerPosition to hold a HeaderDayDataItem, as the positions from
     * getHeaderPositionForItem do when a day header exists. The header view is wrapped in a new
     * holder only to set its text.
     */
    override fun bindStickData(header: View, headerPosition: Int) {
        val item = getItem(headerPosition) as HeaderDayDataItem
        HeaderDayViewHolder(header).header = getDate(item.header)
    }

    private var clickListener: EventClickListener? = null

    fun setEventsListener(eventsLoadingListener: EventsLoadingListener?) {
        this.eventsLoadingListener = eventsLoadingListener
    }

    fun setItemClickListener(clickListener: EventClickListener) {
        this.clickListener = clickListener
    }

    fun setLoadingListener(loadingListener: LoadingListener) {
        this.loadingListener = loadingListener
    }

    fun setSnapshotHeader(snapshotHeader: SnapshotHeader?) {
        this.snapshotHeader = snapshotHeader
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is EventDataItem -> {
                ITEM_EVENT.value
            }
            is HeaderDayDataItem -> {
                ITEM_HEADER_DAY.value
            }
            is HeaderTimeDataItem -> {
                ITEM_HEADER_TIME.value
            }
            else -> {
                ITEM_UNKNOWN.value
            }
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == ITEM_HEADER_DAY.value
    }

    /**
     * ITEM_UNKNOWN and any other unmatched type fall to the else branch and throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_EVENT.value -> EventViewHolder.from(parent)
            ITEM_HEADER_DAY.value -> HeaderDayViewHolder.from(parent)
            ITEM_HEADER_TIME.value -> HeaderTimeViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the last item requests the next page of events
        if (null != eventsLoadingListener) {
            // This runs on every bind of the last position, so rebinding that row repeats the
            // request with the same end value.
            if (position == itemCount - 1) {
                loadingListener?.isLoading = true
                // The end value is the last item's date string parsed to a Long; for an event,
                // that string is its start time.
                val end = getItem(itemCount - 1).date.toLong()
                eventsLoadingListener?.loadMoreEvents(end)
            }
        }
        // Time-header rows also arrive here as HeaderDayViewHolder, because
        // HeaderTimeViewHolder.from builds one, so they take the second branch.
        when (holder) {
            is EventViewHolder -> {
                setContent(
                    holder,
                    position
                )
            }
            is HeaderDayViewHolder -> {
                setHeader(
                    holder,
                    position
                )
            }
        }
    }

    private fun setContent(holder: EventViewHolder, position: Int) {
        val eventDataItem = getItem(position) as EventDataItem
        val timeEvent = eventDataItem.timeEvent

        setEventType(holder, timeEvent.type)
        // setContentBody stores snapshotHeader on the holder before setSnapshot reads it. Swapping
        // these two calls would load the snapshot with the header left over from the row's
        // previous bind.
        setContentBody(holder, timeEvent)
        setSnapshot(holder, timeEvent.snapshot)
    }

    private fun setContentBody(holder: EventViewHolder, event: TimeEvent): EventViewHolder {
        holder.date = getTime(event.startTime)
        holder.setHeader(snapshotHeader)
        holder.itemView.setOnClickListener { handleEventClick(event, it) }
        return holder
    }

    private fun handleEventClick(event: TimeEvent, view: View) {
        // If no click listener has been set, the click does nothing.
        clickListener?.onEventClick(event = event)
    }

    private fun setEventType(holder: EventViewHolder, type: String) {
        holder.event = type
    }

    // Time headers are also bound through HeaderDayViewHolder
    private fun setHeader(holder: HeaderDayViewHolder, idx: Int) {
        // Day headers show getDate of their timestamp and time headers show getDateDetail. Any
        // item that is not a day header is cast as a time header.
        when (getItem(idx)) {
            is HeaderDayDataItem -> {
                val item = getItem(idx) as HeaderDayDataItem
                holder.header = getDate(item.header)
            }
            else -> {
                val item = getItem(idx) as HeaderTimeDataItem
                holder.header = getDateDetail(item.header)
            }
        }
    }

    private fun setSnapshot(holder: EventViewHolder, preview: String?) {
        holder.setSnapshot(preview)
    }

}
