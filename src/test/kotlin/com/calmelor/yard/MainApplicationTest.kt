/*
 * Checks MainApplication's startup wiring, its sync after sign-in and its logout, against the test
 * backend. Startup is checked through the singletons it sets: the app instance, the VoIP library
 * context and preference, the image loader's memory cache and the WorkManager worker factory. sync
 * is expected to register the current push token with both the intercom and the notifications
 * services and then store the user's SIP account. logout is expected to clear the tokens and the
 * SIP account and give up the push token.
 */
package com.calmelor.yard

import androidx.test.core.app.ApplicationProvider
import androidx.work.DelegatingWorkerFactory
import backend.BackendStandIn
import com.google.firebase.messaging.FirebaseMessaging
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.models.SipAccount
import net.calmelor.voiplib.preferences.VoipPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.YardSession
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun theAppStartsItsGraphVoipAndLoaders() {
        assertSame(app, MainApplication.instance)
        assertSame(app, VoipLib.context)
        assertTrue(VoipPreferences.isVoipEnabled())
        assertNotNull(app.newImageLoader().memoryCache)
        assertTrue(app.workManagerConfiguration.workerFactory is DelegatingWorkerFactory)
    }

    @Test
    fun syncRegistersThePushTokenWithBothBackendsThenLoadsTheSipAccount() {
        val (access, refresh) = backend.signIn("resident")
        YardSession(app).saveTokens(access, refresh)

        app.sync()
        // The SIP account appears only after sync's network calls finish, so the test polls for it
        // instead of reading it once.
        val account = waitUntil { VoipPreferences.sipAccount }

        assertEquals("resident", account.login)
        val token = FirebaseMessaging.getInstance().token.result
        // getValue and single make the test fail unless each service received exactly one
        // registration.
        val intercom = backend.pushRegistrations.getValue("intercom").single()
        val notifications = backend.pushRegistrations.getValue("notifications").single()
        assertEquals(token, intercom["token"].asString)
        assertEquals(token, notifications["token"].asString)
        assertTrue(intercom["enabled"].asBoolean && notifications["enabled"].asBoolean)
    }

    @Test
    fun logoutClearsTheSessionPushTokenAndSipAccount() {
        val session = YardSession(app)
        session.saveTokens("access", "refresh")
        // Only the account's presence matters here; logout must clear it whatever its fields hold.
        VoipLib.setSipAccount(SipAccount("l", "p", "d", "5060"))
        val token = FirebaseMessaging.getInstance().token.result

        app.logout()
        waitUntil { (session.getAccessToken() == null && VoipPreferences.sipAccount == null).takeIf { it } }

        assertNull(session.getRefreshToken())
        // A different token after logout shows that the old token was given up.
        assertNotEquals(token, FirebaseMessaging.getInstance().token.result)
    }
}
