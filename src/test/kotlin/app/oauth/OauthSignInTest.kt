/*
 * Drives the OAuth sign-in screen of RootActivity under Robolectric against BackendStandIn. Each
 * test waits for OauthFragment to load its first URL. It then checks the request headers, submits
 * or refuses a login through submitLogin, or sets the screen state directly. The main test follows
 * the saved tokens to the push-token registration, which must carry the access token as a Bearer
 * header.
 */
package app.oauth

import android.content.Context
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calmelor.yard.root.RootActivity
import com.domouprav.yard.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.YardSession
import testing.submitLogin
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class OauthSignInTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Null until the WebView has loaded a URL, so the URL and headers can be read.
     */
    private fun ActivityScenario<RootActivity>.signInScreen(): OauthFragment = waitFor { activity ->
        (activity.supportFragmentManager.findFragmentById(R.id.root_container) as? OauthFragment)
            ?.takeIf { shadowOf(it.binding.oauthWebview).lastLoadedUrl != null }
    }

    @Test
    fun aLoginOnTheSignInPageSavesTheTokensSyncsWithTheBearerAndOpensTheTabs() {
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            val fragment = scenario.signInScreen()
            val webView = fragment.binding.oauthWebview
            val shadow = shadowOf(webView)
            // The first load is the authorize URL for the auth_client string.
            assertEquals(OauthFragment.authorizeUrl(context.getString(R.string.auth_client)), shadow.lastLoadedUrl)
            assertEquals("2.3.4", shadow.lastAdditionalHttpHeaders["App-Version"])
            // DNT is absent while tracking has not been turned off.
            assertFalse(shadow.lastAdditionalHttpHeaders.containsKey("DNT"))

            // submitLogin gives the redirect location, which must start with REDIRECT_URI.
            val location = submitLogin(webView, "resident")!!
            assertTrue(location.startsWith(OauthFragment.REDIRECT_URI))

            // Polls for the first fragment tag other than Auth, that is, the screen after sign-in.
            fun top() = scenario.waitFor { it.supportFragmentManager.findFragmentById(R.id.root_container)?.tag?.takeIf { tag -> tag != "Auth" } }
            // Sign-in leads to onboarding first; back from there opens the tabs.
            assertEquals("Onboarding", top())
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            assertEquals("RootBottomNavigation", top())
            val access = YardSession(context).getAccessToken()!!
            // Waits for the backend to record the intercom push registration before reading the
            // request.
            waitUntil { backend.pushRegistrations["intercom"] }
            val registration = backend.requests.last { it.path == "/api/intercom/push-token" }
            // The request carries the saved access token with a Bearer prefix.
            assertEquals("Bearer $access", registration.getHeader("Authorization"))
        }
    }

    @Test
    fun anEmptyLoginIsRefusedOnThePageAndNoTokensAreSaved() {
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            assertNull(submitLogin(scenario.signInScreen().binding.oauthWebview, " "))
            assertNull(YardSession(context).getAccessToken())
        }
    }

    @Test
    fun withTrackingOffThePageIsAskedNotToTrackAndAServerErrorShowsItsCode() {
        // commit writes synchronously, so the flag is off before the screen starts.
        context.getSharedPreferences(OauthFragment.PRIVACY, Context.MODE_PRIVATE).edit().putBoolean(OauthFragment.TRACKING_ALLOWED, false).commit()
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            val fragment = scenario.signInScreen()
            assertEquals("1", shadowOf(fragment.binding.oauthWebview).lastAdditionalHttpHeaders["DNT"])

            scenario.onActivity { fragment.viewModel.screenState.value = OauthState.ServerError(503) }
            scenario.waitFor { fragment.binding.oauthErrorBlock.takeIf { it.visibility == View.VISIBLE } }
            // The error subtitle is formatted with the status code.
            assertEquals(fragment.getString(R.string.server_unavailable_screen_subtitle_with_code, 503), fragment.binding.oauthErrorStub.binding.subtitle.text.toString())
        }
    }
}
