/*
 * Drives RootActivity under Robolectric against BackendStandIn to check the portal screen. Tests
 * sign in by storing backend tokens in YardSession and then launch the portal deep link. They
 * inspect the fragment's WebView through its shadow and read the activity's top fragment tag. One
 * test checks ElvavioViewModel alone: which page failures count as errors and which URL becomes an
 * app-link event.
 */
package app.elvavio

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calmelor.yard.root.RootActivity
import com.domouprav.yard.R
import config.ViewModelInitializers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.YardSession
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ElvavioFragmentTest {
    companion object {
        /**
         * One backend serves the whole class; it starts before the first test and stops after the
         * last.
         */
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The deepLink extra elvavio asks RootActivity for the portal screen.
     */
    private val portalIntent get() = Intent(context, RootActivity::class.java).putExtra("deepLink", "elvavio")

    /**
     * Tokens issued for the user resident are stored before launch, so the app starts signed in.
     */
    private fun signIn() = backend.signIn("resident").also { (access, refresh) -> YardSession(context).saveTokens(access, refresh) }

    /**
     * Gives waitFor the tag of the root container's fragment, or null while there is none or
     * authState is true.
     */
    private fun ActivityScenario<RootActivity>.top(): String = waitFor { activity ->
        activity.supportFragmentManager.findFragmentById(R.id.root_container)?.tag?.takeIf { !activity.viewModelLazy.value.authState.value }
    }

    /**
     * Null until the portal fragment is resumed, so its WebView is set up when the test reads it.
     */
    private fun ActivityScenario<RootActivity>.portal(): ElvavioFragment = waitFor {
        (it.supportFragmentManager.findFragmentById(R.id.root_container) as? ElvavioFragment)?.takeIf { f -> f.isResumed }
    }

    private fun ActivityScenario<RootActivity>.back() = onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun theDeepLinkOpensThePortalPageWithTheSessionTokenAndBackReturnsToTheTabs() {
        signIn()
        ActivityScenario.launch<RootActivity>(portalIntent).use { scenario ->
            val webView = shadowOf(scenario.portal().binding.webView)
            // The start refreshed the session: the page gets the token it holds now.
            val access = YardSession(context).getAccessToken()!!
            val url = webView.lastLoadedUrl
            assertEquals(ViewModelInitializers.elvavioApiUrl + "v1/gg74?theme=app_custom_theme&primaryColor=%231e6fd9", url)
            // The token goes in bare, with no Bearer prefix.
            assertEquals(access, webView.lastAdditionalHttpHeaders["Authorization"])
            // The page the WebView asks for, as it asks: the stand-in serves it for the session's token only.
            val client = OkHttpClient()
            val page = client.newCall(Request.Builder().url(url).header("Authorization", access).build()).execute()
            // The page names the user the token belongs to and the theme from the query.
            assertTrue(page.body!!.string().contains("gg74 for resident (app_custom_theme)"))
            // A token the backend never issued gets 401.
            assertEquals(401, client.newCall(Request.Builder().url(url).header("Authorization", "nobody").build()).execute().code)

            scenario.back()
            // Back from the portal lands on the tabs.
            assertEquals("RootBottomNavigation", scenario.top())
        }
    }

    @Test
    fun withoutASessionThePortalLinkOpensTheSignIn() {
        // Without stored tokens, the same link ends on the Auth screen.
        ActivityScenario.launch<RootActivity>(portalIntent).use { assertEquals("Auth", it.top()) }
    }

    @Test
    fun backOnAnotherPageGoesToThePageAndInTheErrorStateLeaves() {
        signIn()
        ActivityScenario.launch<RootActivity>(portalIntent).use { scenario ->
            val fragment = scenario.portal()
            val webView = fragment.binding.webView
            val client = shadowOf(webView).webViewClient
            val home = ViewModelInitializers.elvavioFrontUrl + "home"
            scenario.onActivity {
                // Two finished pages: home first, then bills.
                client.onPageFinished(webView, home)
                client.onPageFinished(webView, ViewModelInitializers.elvavioFrontUrl + "bills")
            }
            scenario.back()
            // With page history, back is handed to the page as a go_back message instead of
            // leaving.
            assertEquals("javascript:window.postMessage('go_back')", shadowOf(webView).lastLoadedUrl)
            // firstUrl keeps the first finished page, not the latest one.
            assertEquals(home, fragment.viewModel.firstUrl)

            scenario.onActivity { fragment.viewModel.reportError(Uri.parse(ViewModelInitializers.elvavioFrontUrl + "bills"), "timeout") }
            // Once an error is reported, back leaves the portal even though the page had history.
            scenario.back()
            assertEquals("RootBottomNavigation", scenario.top())
        }
    }

    @Test
    fun onlyPageFailuresOfAllowedHostsAreErrorsAndTheAppLinkIsItsEvent() {
        val viewModel = ElvavioViewModel(app.resources.StringProvider.ContextStringProvider(context), YardSession(context))
        viewModel.reportError(Uri.parse("https://ads.example/page"), "outside host")
        viewModel.reportError(Uri.parse(ViewModelInitializers.elvavioFrontUrl + "app.js"), "script")
        viewModel.reportError(Uri.parse(ViewModelInitializers.elvavioFrontUrl + "icon.ico"), "icon")
        // Failures from another host and from .js and .ico resources leave the state idle.
        assertEquals(ElvavioEvent.IdleEvent.idle, viewModel.state.value)
        viewModel.reportError(Uri.parse("https://portal.example/bills"), "failed")
        // A page failure is kept as Error with its URL and description.
        assertEquals(ElvavioEvent.Error("https://portal.example/bills", "failed"), viewModel.state.value)

        viewModel.onUrlChanged("isapp://lk?screen=more")
        assertEquals(ElvavioEvent.IsAppDeeplink("isapp://lk?screen=more"), viewModel.state.value)
        // An app link is not taken as the first page.
        assertNull(viewModel.firstUrl)
    }

    @Test
    fun aPagePermissionRequestIsGrantedWhenHeldAndOtherwiseAskedFor() {
        signIn()
        ActivityScenario.launch<RootActivity>(portalIntent).use { scenario ->
            val fragment = scenario.portal()
            val chrome = shadowOf(fragment.binding.webView).webChromeClient
            fun request(vararg resources: String) = PageRequest(Uri.parse(ViewModelInitializers.elvavioFrontUrl), arrayOf(*resources))

            val outside = PageRequest(Uri.parse("https://ads.example/"), arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            scenario.onActivity { chrome.onPermissionRequest(outside) }
            // A request from another origin is denied outright.
            assertTrue(outside.denied)

            // Granting CAMERA to the app makes the video capture request grantable at once.
            shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
            val held = request(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            scenario.onActivity { chrome.onPermissionRequest(held) }
            assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), held.granted)

            val notHeld = request(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            scenario.onActivity { chrome.onPermissionRequest(notHeld) }
            // Audio is not granted to the page yet; the activity asks the user for RECORD_AUDIO
            // instead.
            assertNull(notHeld.granted)
            scenario.onActivity {
                val asked = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
            }
        }
    }

    /**
     * Records what the chrome client grants or denies, so the tests can assert on it.
     */
    private class PageRequest(private val origin: Uri, private val resources: Array<String>) : PermissionRequest() {
        var granted: List<String>? = null
        var denied = false

        override fun getOrigin() = origin
        override fun getResources() = resources
        override fun grant(resources: Array<out String>) { granted = resources.toList() }
        override fun deny() { denied = true }
    }
}
