/*
 * Robolectric tests that drive the intercom home-screen widgets through WidgetHost, which stands
 * in for the launcher, against a BackendStandIn server shared by the whole class. Each test binds
 * a widget id to a receiver class, configures it by picking intercoms, and reads the rendered
 * texts. It then taps a row or the key and watches backend.openedRelays for a (relay, user) pair.
 * setUp resets WorkManager, the recorded opens and the stored tokens before every test, so a test
 * only sees the relay opens it caused.
 */
package intercom.widget

import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calmelor.yard.MainApplication
import intercom.widget.multiple.RelayWorkSchedulerReceiver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.YardSession
import singlewidget.UpdateRelaySchedulerReceiver
import testing.WidgetHost
import testing.WidgetHost.Companion.all
import testing.WidgetHost.Companion.texts
import testing.freshWorkManager
import testing.waitUntil

/**
 * The intercom widgets as the launcher binds, sets up and taps them. Each test ends with its
 * widget at rest: Glance's sessions outlive a test's application.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomWidgetsTest {
    companion object {
        /**
         * Static, so one server serves every test: it starts before the first test and stops after
         * the last.
         */
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var launcher: WidgetHost

    @Before fun setUp() {
        freshWorkManager(app)
        launcher = WidgetHost(app)
        // The backend outlives each test, so clearing keeps lastOrNull from returning an open made
        // by an earlier test.
        backend.openedRelays.clear()
        // The saved pair authorises the widgets' requests as "resident", which is why each
        // recorded open carries that user.
        backend.signIn("resident").let { (access, refresh) -> YardSession(app).saveTokens(access, refresh) }
    }

    @Test
    fun theMultipleWidgetIsSetUpWithTwoIntercomsOpensARowsDoorAndLogoutEmptiesIt() {
        launcher.bind(7, RelayWorkSchedulerReceiver::class.java)
        launcher.configure(7, "Нажмите для настройки", "Entrance 1", "Entrance 2")
        assertTrue(texts(launcher.view(7, "Entrance 2")).containsAll(listOf("Entrance 1", "10 Garden Street, entrance 1", "Tap to open")))

        launcher.tap(7, "Entrance 1")
        // Expected pair: the relay of the tapped row, opened by the signed-in user.
        assertEquals("resident-entrance-1" to "resident", waitUntil { backend.openedRelays.lastOrNull() })
        // After the tap the row shows "Open", then goes back to "Tap to open", so the widget ends
        // the test at rest.
        launcher.view(7, "Open")
        launcher.view(7, "Tap to open")

        app.logout()
        // Logging out empties the widget back to its untranslated setup prompt.
        launcher.view(7, "Нажмите для настройки")
    }

    /** What the single widget's key shows: its image, the request's progress or the door held open. */
    private fun key(id: Int): String = all(launcher.view(id, "Entrance 2")).filterIsInstance<ProgressBar>().firstOrNull().let {
        when {
            it == null -> "key"
            // This tint marks the held-open state; a ProgressBar with any other tint counts as the
            // request still running.
            it.indeterminateTintList?.defaultColor == 0xFF188038.toInt() -> "open"
            else -> "opening"
        }
    }

    @Test
    fun theSingleWidgetKeepsOneIntercomAndItsKeyShowsTheDoorOpening() {
        launcher.bind(8, UpdateRelaySchedulerReceiver::class.java)
        launcher.configure(8, "Tap to set up the intercom", "Entrance 1", "Entrance 2")
        // Both intercoms were picked but the single widget keeps one, so Entrance 1's text is
        // absent.
        assertTrue("Entrance 1" !in texts(launcher.view(8, "Entrance 2")))
        assertEquals("key", key(8))

        // The key is the only clickable view, and it opens the relay of Entrance 2, the intercom
        // the widget kept.
        all(launcher.view(8, "Entrance 2")).single { it.hasOnClickListeners() }.performClick()
        assertEquals("resident-entrance-2" to "resident", waitUntil { backend.openedRelays.lastOrNull() })
        // The key passes from "open" back to "key", so the test ends with the widget at rest.
        waitUntil { key(8).takeIf { it == "open" } }
        waitUntil { key(8).takeIf { it == "key" } }
    }
}
