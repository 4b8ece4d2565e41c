/*
 * Launches RootActivity with different intents and sessions and checks where its routing lands.
 * routed waits until a fragment sits in root_container and the view model's authState reads false.
 * It then reports the fragment's tag and, for RootFragment, the selected bottom navigation item;
 * use closes the scenario after each launch. Tests that launch more than once sign in again before
 * each launch.
 */
package com.calmelor.yard.root

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.router.RootFragment
import backend.BackendStandIn
import com.domouprav.yard.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.YardSession
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Saves fresh tokens for user into the app's session and returns the token pair.
     */
    private fun signIn() = backend.signIn("user").also { (access, refresh) -> YardSession(context).saveTokens(access, refresh) }

    /** The screen on top once RootViewModel has routed, by its tag, and the selected tab if it is the root. */
    private fun routed(intent: Intent = Intent(context, RootActivity::class.java)): Pair<String?, Int?> =
        ActivityScenario.launch<RootActivity>(intent).use { scenario ->
            scenario.waitFor { activity ->
                val top: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.root_container)
                // The top fragment counts only once authState reads false; until then waitFor
                // keeps polling.
                top?.takeIf { !activity.viewModelLazy.value.authState.value }?.let {
                    it.tag to (it as? RootFragment)?.view?.findViewById<BottomNavigationView>(R.id.navigation)?.selectedItemId
                }
            }
        }

    @Test
    fun withoutASessionTheSignInScreenOpens() {
        assertEquals("Auth" to null, routed())
    }

    @Test
    fun withASessionTheTabsOpenOnTheYard() {
        signIn()
        assertEquals("RootBottomNavigation" to R.id.navigation_yard, routed())
    }

    @Test
    fun aRefusedRefreshTokenLeadsToReauth() {
        signIn()
        // Revoking makes the backend refuse the refresh token, so routing goes to Reauth and the
        // stored refresh token is cleared.
        backend.revoke("user")
        assertEquals("Reauth" to null, routed())
        assertEquals(null, YardSession(context).getRefreshToken())
    }

    @Test
    fun aDeepLinkOrScreenQueryOpensItsTabAndAnUnknownOneTheDefault() {
        signIn()
        // The screen key can come from three places: a deepLink extra, a deepLink inside a data
        // bundle extra, or a screen query parameter on the intent data. An unknown key falls back
        // to the yard tab.
        assertEquals("RootBottomNavigation" to R.id.navigation_news, routed(Intent(context, RootActivity::class.java).putExtra("deepLink", "news")))
        signIn()
        val nested = Intent(context, RootActivity::class.java).putExtra("data", android.os.Bundle().apply { putString("deepLink", "more") })
        assertEquals("RootBottomNavigation" to R.id.navigation_more, routed(nested))
        signIn()
        val query = Intent(context, RootActivity::class.java).setData(Uri.parse("yard://open?screen=rating"))
        assertEquals("RootBottomNavigation" to R.id.navigation_rating, routed(query))
        signIn()
        assertEquals("RootBottomNavigation" to R.id.navigation_yard, routed(Intent(context, RootActivity::class.java).putExtra("deepLink", "nowhere")))
    }

    @Test
    fun aWidgetConfigureIntentOpensTheWidgetSettingsOverTheRoot() {
        signIn()
        // A configure intent that carries a widget id and a widget name routes to WidgetConfig
        // instead of the tabs.
        val configure = Intent(context, RootActivity::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7).putExtra("widgetNameIntentParam", "intercom")
        assertEquals("WidgetConfig" to null, routed(configure))
    }
}
