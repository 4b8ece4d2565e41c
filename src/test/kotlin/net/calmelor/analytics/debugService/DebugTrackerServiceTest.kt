/*
 * Checks the debug tracking service end to end. A screen and an event tracked through the app's
 * analytics show up as lines in the big text of the service's foreground notification. The
 * notification's content intent opens DebugActivity, which lists the same entries. A start
 * carrying reset=true leaves only the header. The start helper runs create and one start command
 * through Robolectric and reads the notification back from the service's shadow.
 */
package net.calmelor.analytics.debugService

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentsHolder
import com.domouprav.yard.R
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.AnalyticsScreen

@RunWith(RobolectricTestRunner::class)
class DebugTrackerServiceTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the service as the system does for an intent, and gives the notification it shows. */
    private fun start(reset: Boolean?) = Robolectric.buildService(
        DebugTrackerService::class.java,
        Intent(application, DebugTrackerService::class.java).apply { reset?.let { putExtra("reset", it) } },
    ).create().startCommand(0, 1).get().let { shadowOf(it).lastForegroundNotification }

    @Test
    fun theNotificationListsTheTrackedEventsAndOpensTheLogAndAResetLeavesTheHeader() {
        val analytics = (ComponentsHolder.get(application) as AppComponent).analytics()
        analytics.trackScreen(AnalyticsScreen.EXT_CALL_START_SCREEN)
        analytics.logEvent(Bundle(), "door_opened")

        val notification = start(reset = null)
        assertEquals("4424", notification.channelId)
        val lines = notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString().lines()
        // The header is followed by one line per tracked item, in tracking order; the empty Bundle
        // prints as Bundle[{}].
        assertEquals(listOf("Последние треки: ", "screen ExtCallStartScreen", "event door_opened Bundle[{}]"), lines)

        val activity = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // A RecyclerView creates its rows only during measure and layout, so childCount stays 0
        // without these two calls.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // The activity lists the same entries but without the header line.
        assertEquals(lines.drop(1), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        // A second start with reset=true re-renders the notification with nothing under the
        // header.
        assertEquals("Последние треки: ", start(reset = true).extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
    }
}
