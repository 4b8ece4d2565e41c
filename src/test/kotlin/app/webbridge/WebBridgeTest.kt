/*
 * Runs the portal screen inside RootActivity against the test backend, calls its webViewBridge
 * interface the way a page would, and checks what each named call does. Before each test, a
 * signed-in session is saved and the activity is opened with the elvavio deep link. The test then
 * waits for a resumed ElvavioFragment in root_container. page invokes call from a separate thread
 * and joins it, then goes through waitUntil so main-thread work posted by the call can run before
 * the asserts. Arguments may be a JSON object or a JSON array, and unhandled names or shapes are
 * ignored.
 */
package app.webbridge

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.analytics.DebugLogStore
import app.elvavio.ElvavioEvent
import app.elvavio.ElvavioFragment
import app.router.RootFragment
import backend.BackendStandIn
import com.calmelor.yard.root.RootActivity
import com.domouprav.yard.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import session.YardSession
import testing.waitFor
import testing.waitUntil
import ui.AlertDialogFragment

/**
 * A page's calls, handed to the portal's JavaScript interface from another thread, as the WebView
 * hands them.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var scenario: ActivityScenario<RootActivity>
    private lateinit var portal: ElvavioFragment

    @Before
    fun openPortal() {
        // signIn returns an access and refresh token pair; saving them lets RootActivity route
        // past the sign-in screen.
        backend.signIn("resident").let { (access, refresh) -> YardSession(context).saveTokens(access, refresh) }
        scenario = ActivityScenario.launch(Intent(context, RootActivity::class.java).putExtra("deepLink", "elvavio"))
        // The portal is used only once it is resumed, since page later fetches the bridge from its
        // WebView binding.
        portal = scenario.waitFor { (it.supportFragmentManager.findFragmentById(R.id.root_container) as? ElvavioFragment)?.takeIf { f -> f.isResumed } }
    }

    /** What the page runs: webViewBridge.call(name, JSON.stringify(arguments)). */
    private fun page(name: String, arguments: String) {
        // The object registered under webViewBridge is the fragment itself, so each call lands on
        // ElvavioFragment.call.
        val bridge = shadowOf(portal.binding.webView).getJavascriptInterface("webViewBridge") as ElvavioFragment
        // join blocks until the background call returns, so anything it posts is queued before the
        // test goes on.
        Thread { bridge.call(name, arguments) }.apply { start(); join() }
        waitUntil { true }
    }

    private fun top() = scenario.waitFor { it.supportFragmentManager.findFragmentById(R.id.root_container) }

    @Test
    fun anAppAlertShowsItsTextAndOkClosesIt() {
        page("showAppAlert", """{"title":"Water","message":"Off until noon"}""")
        // The alert arrives as an AlertDialogFragment; the test waits until its dialog exists,
        // because the call is handled asynchronously.
        val dialog = scenario.waitFor { it.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()?.dialog }
        assertEquals("Water", dialog.findViewById<TextView>(R.id.alert_dialog_title).text)
        assertEquals("Off until noon", dialog.findViewById<TextView>(R.id.message_text_view).text)
        dialog.findViewById<TextView>(R.id.secondary_button).also { assertEquals("OK", it.text) }.performClick()
        waitUntil { true }
        scenario.onActivity { assertTrue(it.supportFragmentManager.fragments.none { f -> f is AlertDialogFragment }) }
    }

    @Test
    fun analyticsGetsTheEventWithParamsAndAScreenViewWithout() {
        page("trackAnalytics", """{"screenName":"bills_paid","params":{"sum":"12"}}""")
        // A bare array holding only a name is taken as a screen view, logged as screen followed by
        // the name with no params.
        page("trackAnalytics", """["bills"]""")
        assertTrue(DebugLogStore.events.any { it.startsWith("event bills_paid") && it.contains("sum=12") })
        assertTrue(DebugLogStore.events.contains("screen bills"))
    }

    @Test
    fun onlyWebLinksOpenInTheBrowser() {
        // The first URL is not a web scheme and starts nothing. The second, given as an object
        // with url, starts exactly one ACTION_VIEW, which the null check below confirms.
        page("openUrlInBrowser", """["javascript:alert(1)"]""")
        page("openUrlInBrowser", """{"url":"https://portal.example/rules"}""")
        scenario.onActivity {
            val started = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://portal.example/rules", started.dataString)
            assertNull(shadowOf(it).nextStartedActivity)
        }
    }

    @Test
    fun anErrorReloadsThePageAndANoReloadErrorPutsTheScreenInItsErrorState() {
        page("displayError", """{"message":"Try again"}""")
        assertEquals("Try again", ShadowToast.getTextOfLatestToast())
        // displayError shows its message as a toast and reloads the WebView once.
        assertEquals(1, shadowOf(portal.binding.webView).reloadInvocations)
        page("displayErrorNoReload", """["Service closed"]""")
        // Without a reload, the message is carried in the view model's Error state as well as in a
        // toast.
        assertEquals("Service closed", (portal.viewModel.state.value as ElvavioEvent.Error).description)
        assertEquals("Service closed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goToScreenOpensTheTabOfTheKeyAndNextScreenOpensItOverThePage() {
        // goNextScreen with news pushes the tab root above the portal, so Back returns to the
        // portal.
        page("goNextScreen", """["news"]""")
        assertEquals("RootBottomNavigation", top().tag)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue(top() is ElvavioFragment)
        // An unknown screen key leaves the portal on top. A known key, here in object form,
        // replaces the portal with the tabs and selects the key's tab.
        page("goToScreen", """["nowhere"]""")
        assertTrue(top() is ElvavioFragment)
        page("goToScreen", """{"screen":"more"}""")
        val tabs = top() as RootFragment
        assertEquals(R.id.navigation_more, tabs.requireView().findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun systemAlertAndToastsShowTheMessage() {
        page("showSystemAlert", """["Meter reading saved"]""")
        assertEquals("Meter reading saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        page("showSystemToast", """["Copied"]""")
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        page("showAppToast", """{"message":"Sent"}""")
        assertEquals("Sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownNameOrArgumentsTheHandlerDoesNotTakeDoNothing() {
        // closeApp is not a handled name, an empty object gives showSystemToast no message, and
        // non-JSON is ignored. So no toast appears and the portal stays on top.
        page("closeApp", "{}")
        page("showSystemToast", "{}")
        page("showAppToast", "not json")
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(top() is ElvavioFragment)
    }
}
