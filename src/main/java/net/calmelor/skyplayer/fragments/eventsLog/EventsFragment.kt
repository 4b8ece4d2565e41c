/*
 * Shows a player's event log as a dialog with a three-column grid of events, grouped under day and
 * time headers. newInstance hands in the controller, click callback and loading listener.
 * onViewCreated locks the activity orientation, then runs setupView before setupAdapter, because
 * setupAdapter uses the recycler that setupView finds. createListWithHeaders turns a flat event
 * list into header and event rows, using headerDay and headerTime as running state. observeEvents
 * resubmits that list on each UPDATED emission, and the scroll listener shows or hides the loading
 * bar when the last visible row reaches moreEventsCount.
 */
package net.calmelor.skyplayer.fragments.eventsLog

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import net.calmelor.skyplayer.EventsInfo
import net.calmelor.skyplayer.EventsLoadingListener
import net.calmelor.skyplayer.LoadingListener
import net.calmelor.skyplayer.LoadingStatus
import net.calmelor.skyplayer.PlayerController
import net.calmelor.skyplayer.R
import net.calmelor.skyplayer.TimeEvent
import net.calmelor.skyplayer.getDate
import net.calmelor.skyplayer.getDateDetail
import net.calmelor.skyplayer.fragments.eventsLog.adapters.EventsAdapter
import net.calmelor.skyplayer.fragments.eventsLog.holders.SectionDataItem
import net.calmelor.skyplayer.fragments.eventsLog.stickHeaders.StickItemDecoration
import net.calmelor.skyplayer.fragments.eventsLog.utils.EventClickListener
import net.calmelor.skyplayer.fragments.eventsLog.utils.ItemType

internal class EventsFragment : DialogFragment(), EventClickListener {

    /**
     * When this stays null, getEvents falls back to an empty list, the empty-log text is shown,
     * and observeEvents collects nothing.
     */
    private var playerController: PlayerController? = null
    private var eventCallback: EventClickCallback? = null
    private var eventsLoadingListener: EventsLoadingListener? = null

    private lateinit var eventsRecycler: RecyclerView
    private lateinit var emptyEventsLog: MaterialTextView
    internal lateinit var loadingView: ProgressBar
    /**
     * showLoading and hideLoading do nothing until setupView has assigned loadingView; isLoading
     * is reset to false after every emission in observeEvents.
     */
    internal val loadingListener: LoadingListener = object : LoadingListener {
        override var isLoading = false
        override fun showLoading() {
            if (::loadingView.isInitialized) loadingView.isVisible = true
        }

        override fun hideLoading() {
            if (::loadingView.isInitialized) loadingView.isGone = true
        }
    }
    /**
     * Holds the orientation the activity requested before this dialog locked it, so onDestroy can
     * put it back.
     */
    private var currentOrientation = 0
    private val eventsAdapter by lazy {
        EventsAdapter()
    }
    /**
     * Last day and time header strings emitted while building a list; createListWithHeaders clears
     * both at the start of each call.
     */
    private var headerDay = ""
    private var headerTime = ""
    /**
     * Size of the most recent UPDATED event list, or 0 after any other status; the scroll listener
     * compares it with an adapter position, and positions also count header rows.
     */
    internal var moreEventsCount = 0

    override fun getTheme(): Int {
        return R.style.DialogEventsTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_events, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireActivity throws if the fragment is already detached when this runs.
        requireActivity().requestedOrientation = currentOrientation
    }

    /**
     * Forwards the event first, then notifies the controller, then closes the dialog.
     */
    override fun onEventClick(content: TimeEvent) {
        eventCallback?.onEventClick(content)
        playerController?.onEventSelected()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured before the lock below; reversing these two lines would save the locked value
        // and onDestroy could not restore the original.
        currentOrientation = requireActivity().requestedOrientation
        @Suppress("SourceLockedOrientationActivity")
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        setupView(view)
        setupAdapter()

        observeEvents()
    }

    private fun setupView(view: View) {
        emptyEventsLog = view.findViewById(R.id.emptyEventsLog)
        eventsRecycler = view.findViewById(R.id.eventsRecycler)
        (playerController?.getEvents()?.let { if (it.isEmpty()) emptyEventsLog else eventsRecycler } ?: emptyEventsLog).isVisible = true
        loadingView = view.findViewById(R.id.loadingView)
    }

    private fun setupAdapter() {
        eventsAdapter.setSnapshotHeader(playerController?.getSnapshotHeader())
        eventsAdapter.setItemClickListener(this)
        eventsAdapter.setEventsListener(eventsLoadingListener)
        eventsAdapter.setLoadingListener(loadingListener)

        eventsAdapter.submitList(createListWithHeaders(playerController?.getEvents() ?: emptyList()))

        // Local reference captured by the span lookup below.
        val adapter = this.eventsAdapter
        requireActivity() // throws if the fragment is not attached to an activity
        // Events take one of three cells and both header types take all three, so each header
        // fills a row; a day header, a time header and four events lay out as two full rows, a row
        // of three and a row of one.
        eventsRecycler.layoutManager = GridLayoutManager(requireActivity(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.getItemViewType(position)) {
                        ItemType.ITEM_EVENT.value -> 1
                        ItemType.ITEM_HEADER_DAY.value -> 3
                        ItemType.ITEM_HEADER_TIME.value -> 3
                        else -> 1
                    }
                }
            }
        }
        eventsRecycler.adapter = eventsAdapter
        eventsRecycler.addItemDecoration(StickItemDecoration(eventsAdapter))
        eventsRecycler.addOnScrollListener(onScrollListener)
    }

    /**
     * Reads the layout manager from eventsRecycler rather than the recyclerView argument; only an
     * exact match of position and moreEventsCount toggles the loading bar, and a value of 0
     * matches only when the first row is the last visible one.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = eventsRecycler.layoutManager as GridLayoutManager
            val position = layoutManager.findLastVisibleItemPosition()

            if (position == moreEventsCount) {
                when (loadingListener.isLoading) {
                    true -> loadingListener.showLoading()
                    false -> loadingListener.hideLoading()
                }
            }
        }
    }

    /**
     * Sorts newest first and adds a header only when getDate or getDateDetail gives a different
     * string from the previous event. For example, if the first two events share both strings and
     * the third differs only in getDateDetail, the result is day header, time header, event,
     * event, time header, event.
     */
    internal fun createListWithHeaders(events: List<TimeEvent>): MutableList<SectionDataItem> {
        val tempList = mutableListOf<SectionDataItem>()
        // Without this reset, a second call could skip the opening headers if its first event
        // matched the last event of the previous call.
        headerDay = ""
        headerTime = ""
        events.sortedByDescending { it.startTime }.forEach { event ->
            getDateHeader(event.startTime)?.let(tempList::add)
            getTimeHeader(event.startTime)?.let(tempList::add)
            tempList += SectionDataItem.EventDataItem(event)
        }
        return tempList
    }

    private fun getDateHeader(time: Long): SectionDataItem.HeaderDayDataItem? {
        val newHeaderDay = getDate(time)
        return if (newHeaderDay != headerDay) {
            headerDay = newHeaderDay
            // The header keeps the raw time, not the compared string.
            SectionDataItem.HeaderDayDataItem(time)
        } else {
            null
        }
    }

    private fun getTimeHeader(time: Long): SectionDataItem.HeaderTimeDataItem? {
        val newHeaderTime = getDateDetail(time)
        return if (newHeaderTime != headerTime) {
            headerTime = newHeaderTime
            SectionDataItem.HeaderTimeDataItem(time)
        } else {
            null
        }
    }

    /**
     * Collection runs in the fragment's lifecycleScope, so it stops when the fragment is
     * destroyed; a null controller or null flow makes the coroutine end at once.
     */
    private fun observeEvents() = lifecycleScope.launch {
        playerController?.getEventsInfo()?.collect(object : FlowCollector<EventsInfo> {
            override suspend fun emit(eventsInfo: EventsInfo) {
                if (eventsInfo.loadingStatus == LoadingStatus.UPDATED) {
                    moreEventsCount = eventsInfo.events.size
                    // The current list is fully invalidated first, then the rebuilt list with
                    // headers is submitted.
                    eventsAdapter.notifyDataSetChanged()
                    eventsAdapter.submitList(createListWithHeaders(eventsInfo.events))
                } else {
                    // Any non-UPDATED status leaves the displayed list unchanged and only resets
                    // the count.
                    moreEventsCount = 0
                }
                // Loading is cleared on every emission, whatever its status.
                loadingListener.isLoading = false
                loadingListener.hideLoading()
            }
        })
    }

    companion object {
        val TAG: String = EventsFragment::class.java.simpleName

        /**
         * The references are stored in plain fields, not in the fragment's arguments, so an
         * instance the system recreates through the no-argument constructor starts with all three
         * null.
         */
        fun newInstance(
            playerController: PlayerController?,
            eventCallback: EventClickCallback,
            eventsLoadingListener: EventsLoadingListener
        ): EventsFragment {
            val fragment = EventsFragment()
            fragment.playerController = playerController
            fragment.eventCallback = eventCallback
            fragment.eventsLoadingListener = eventsLoadingListener
            return fragment
        }
    }
}
