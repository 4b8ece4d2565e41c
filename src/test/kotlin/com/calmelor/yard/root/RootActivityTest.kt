package com.calmelor.yard.root

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.TabFragment
import app.router.RootFragment
import backend.BackendStandIn
import com.calmelor.yard.MainApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.YardSession

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {
    private val backend = BackendStandIn()

    @Before fun start() { backend.start() }

    @After fun stop() { backend.stop() }

    private fun <T> ActivityScenario<RootActivity>.waitFor(check: (RootActivity) -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            var result: T? = null
            onActivity { result = check(it) }
            result?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutASessionTheSignInScreenOpens() {
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            val fragment = scenario.waitFor { it.supportFragmentManager.findFragmentById(com.domouprav.yard.R.id.root_container) }
            assertTrue(fragment.toString(), fragment is TabFragment)
        }
    }

    @Test
    fun withASessionTheTabsOpen() {
        val (access, refresh) = backend.signIn("user")
        YardSession(ApplicationProvider.getApplicationContext<MainApplication>()).saveTokens(access, refresh)
        ActivityScenario.launch(RootActivity::class.java).use { scenario ->
            val fragment = scenario.waitFor { it.supportFragmentManager.findFragmentById(com.domouprav.yard.R.id.root_container) }
            assertTrue(fragment.toString(), fragment is RootFragment)
        }
    }
}
