/*
 * Robolectric tests for the events log dialog and the player controller behind it. The controller
 * is created on a plain FragmentActivity with a camera whose URLs point nowhere. Events are pushed
 * with updateEvents, and EventsFragment observes them through the controller. rows reads the
 * laid-out list back as text, so whole lists can be compared. The tests cover grouping,
 * newest-first order, paging, the click callback, orientation locking, the archive mute on
 * switching to live, and an empty log.
 */
package net.calmelor.skyplayer.fragments.eventsLog

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import net.calmelor.skyplayer.AnalyticsListener
import net.calmelor.skyplayer.EventsInfo
import net.calmelor.skyplayer.EventsLoadingListener
import net.calmelor.skyplayer.LoadingStatus
import net.calmelor.skyplayer.PlayerController
import net.calmelor.skyplayer.R
import net.calmelor.skyplayer.TimeEvent
import net.calmelor.skyplayer.VideoSource
import net.calmelor.skyplayer.exoplayer.CustomExoPlayer
import net.calmelor.skyplayer.getDate
import net.calmelor.skyplayer.getDateDetail
import net.calmelor.skyplayer.getTime
import net.calmelor.skyplayer.playerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitUntil
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventsFragmentTest {
    /**
     * One activity hosts both the dialog and the players, so each test gets a fresh one.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** A camera as the player's host describes it; the dialog reads none of its streams. */
    private val camera = object : VideoSource {
        override val headers = mapOf(PlayerController.AUTHORIZATION_HEADER to "Bearer camera")
        override val liveUrl = "http://127.0.0.1:1/live.m3u8"
        override val alternativeLiveUrl = liveUrl
        override val rtspUrl = ""
        override val archiveUrl = ""
        override val snapshotUrl = "http://127.0.0.1:1/snapshots/"
        override fun getArchivePositionOffset(time: Long) = 0L
        override fun getArchiveUrl(startTime: Long, stopTime: Long) = "http://127.0.0.1:1/archive-$startTime-$stopTime.m3u8"
    }

    /** Created and started as the player does. */
    private val controller = PlayerController(activity, camera, playerConfig { title { "Entrance 1" } }).apply { init() }

    /**
     * Filled by the click callback given to the dialog.
     */
    private val picked = mutableListOf<TimeEvent>()
    /**
     * Filled with the end time of every page the dialog asks for.
     */
    private val pagesAsked = mutableListOf<Long>()

    @After
    fun releasePlayer() = controller.destroy()

    private fun show(): EventsFragment = EventsFragment.newInstance(
        controller,
        object : EventClickCallback { override fun onEventClick(content: TimeEvent) { picked += content } },
        object : EventsLoadingListener { override fun loadMoreEvents(end: Long) { pagesAsked += end } },
    ).also {
        it.show(activity.supportFragmentManager, EventsFragment.TAG)
        // The type argument is spelled out because it.view is nullable; the wait lasts until the
        // dialog has created its view.
        waitUntil<View> { it.view }
    }

    /** The rows the list lays out, in order: a header's text, or an event's type and time. */
    private fun EventsFragment.rows(): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.eventsRecycler)
        waitUntil { true }
        // Exact 1080 by 4000 pixel specs give the list room to lay out every row of these small
        // data sets.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Children are sorted by adapter position, because their order in the ViewGroup need not
        // match the adapter's. A row without a header view is read as an event.
        return (0 until list.childCount).map(list::getChildAt).sortedBy(list::getChildAdapterPosition).map { row ->
            row.findViewById<TextView>(R.id.header)?.text?.toString()
                ?: "${row.findViewById<TextView>(R.id.eventType).text} ${row.findViewById<TextView>(R.id.eventDate).text}"
        }
    }

    @Test
    fun theLogListsEventsNewestFirstUnderDayAndTimeHeadersAndATapHandsTheEventOn() {
        // 86,400,000 ms, so nextDay falls on the following calendar day, one hour later than
        // first.
        val day = 24 * 60 * 60 * 1000L
        val first = TimeEvent(1, 1_765_500_005_000, 1_765_500_015_000, "motion", null)
        val second = TimeEvent(2, first.startTime + 25_000, first.stopTime + 25_000, "door", null)
        val nextDay = TimeEvent(3, first.startTime + day + 3_600_000, first.stopTime + day + 3_600_000, "call", null)
        controller.updateEvents(listOf(first, second, nextDay))

        val dialog = show()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)
        fun event(e: TimeEvent) = "${e.type} ${getTime(e.startTime)}"
        // Expected: nextDay's date and detail headers, then its event, then first's day with
        // second (25 s later) above first, because the newest come first.
        assertEquals(
            listOf(getDate(nextDay.startTime), getDateDetail(nextDay.startTime), event(nextDay),
                getDate(first.startTime), getDateDetail(first.startTime), event(second), event(first)),
            dialog.rows(),
        )
        // The last row asks for the page of events older than it.
        assertEquals(first.startTime, pagesAsked.last())

        // An update with new events replaces the list; any other status leaves it.
        val later = TimeEvent(4, nextDay.startTime + 10_000, nextDay.stopTime + 10_000, "motion", null)
        controller.updateEvents(listOf(later))
        // later is an hour and 10 s into nextDay's day, so it lands at index 2, under that day's
        // two headers, and the list grows from 7 rows to 8.
        assertEquals(event(later), waitUntil { dialog.rows().takeIf { it.size == 8 } }[2])
        // A known event sent again with other times stays one event.
        controller.updateEvents(listOf(later.copy(stopTime = later.stopTime + 5_000)))
        // Three initial events plus later make 4; the resend added none.
        assertEquals(4, controller.getEventsInfo().value.events.size)
        // A NOT_UPDATED status must not touch the list, so it should still show 8 rows.
        controller.getEventsInfo().value = EventsInfo(listOf(first), LoadingStatus.NOT_UPDATED)
        Thread.sleep(100) // time for a list diff, which runs off the main thread, to come back
        assertEquals(8, dialog.rows().size)

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.eventsRecycler)
        // Position 3 is nextDay, after the two headers and later, so the callback gets nextDay.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(listOf(nextDay), picked)
        // Gives null while the fragment is still found and true once it is gone, so this waits for
        // the tap to dismiss the dialog.
        waitUntil { activity.supportFragmentManager.findFragmentByTag(EventsFragment.TAG)?.let { null } ?: true }
        // Dismissal gives back the orientation the dialog locked while it was shown.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    @Test
    fun liveUndoesTheArchiveMuteAndADestroyedPlayerRunsNoPendingFallback() {
        // A player whose config mutes archive playback.
        val player = PlayerController(activity, camera, playerConfig { isMuteArchive { true } }).apply { init() }
        val heard = mutableListOf<String>()
        // A dynamic proxy records the name of every listener method the player calls.
        player.addAnalyticsListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsListener::class.java)) { _, method, _ ->
            heard += method.name
            null
        } as AnalyticsListener)
        val exo = (player.basePlayer as CustomExoPlayer).exo
        // An hour back is archive playback, so the mute applies and volume is 0.
        player.playTime(System.currentTimeMillis() - 60 * 60 * 1000L)
        assertEquals(0f, exo.volume)
        player.playLive()
        assertEquals(1f, exo.volume)

        // Destroyed before the live stream's five seconds are up: no fallback stream is tried.
        player.destroy()
        // Runs the main looper 5 s ahead, so any fallback posted by playLive would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse("onRealtimeToHls" in heard)
    }

    @Test
    fun aControllerWithNoEventsShowsTheEmptyLog() {
        // No events were pushed to the controller, so the empty-log view shows and the list stays
        // hidden.
        val view = show().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyEventsLog).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.eventsRecycler).visibility)
    }
}
