/*
 * Drives an incoming intercom call end to end. The push reaches MyFirebaseMessagingService, a call
 * notification is posted, and CallActivity is opened from one of that notification's intents. Each
 * test starts signed in with the keyguard locked and ends by finishing any call left in
 * VoipManager. ring clears old notifications and returns the newest one posted. notification polls
 * for the latest notification, optionally with a given title, so each step of a call is awaited by
 * its title. The backend's recorded requests and opened calls show what the screen asked for.
 */
package com.calmelor.yard.ui.call

import android.Manifest
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calmelor.yard.services.messaging.MyFirebaseMessagingService
import com.domouprav.yard.R
import com.google.firebase.messaging.RemoteMessage
import com.karumi.dexter.DexterActivity
import net.calmelor.voiplib.service.VoipManager
import net.calmelor.voiplib.utils.IntercomUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import session.YardSession
import testing.waitFor
import testing.waitUntil

/**
 * A SIP push, delivered to the app's messaging service as the push service delivers it, rings
 * through the VoIP engine stand-in; the call screen opens from the notification.
 */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A shadow of the notification manager, used to read every notification the app has posted.
     */
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun signIn() {
        backend.signIn("resident").let { (access, refresh) -> YardSession(context).saveTokens(access, refresh) }
        // The call comes in on a locked phone.
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    /** The engine outlives each test's application: no call is left over. */
    @After
    fun endCall() = VoipManager.finish()

    private fun ring(push: Map<String, String>): Notification {
        // Cancelling first ensures the lastOrNull lookup in notification returns this push's
        // notification, not one left by an earlier step.
        context.getSystemService(NotificationManager::class.java).cancelAll()
        // The service is created through Robolectric and handed the push map as a RemoteMessage,
        // as a delivered push would be.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        return notification()
    }

    private fun notification(title: String? = null): Notification = waitUntil {
        // With no title, any newest notification is accepted. With a title, polling continues
        // until the newest one has that title, which is how accept, finish and missed states are
        // awaited.
        notifications.allNotifications.lastOrNull()?.takeIf { title == null || it.title() == title }
    }

    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)

    /**
     * Reads the Intent a PendingIntent wraps, so the test can launch it directly.
     */
    private fun PendingIntent.intent(): Intent = shadowOf(this).savedIntent

    private fun callScreen(intent: Intent): ActivityScenario<CallActivity> {
        val scenario = ActivityScenario.launch<CallActivity>(intent)
        // The call screen counts as ready once callAddress shows non-empty text.
        scenario.waitFor { it.findViewById<TextView>(R.id.callAddress)?.text?.takeIf { text -> text.isNotEmpty() } }
        return scenario
    }

    private fun ActivityScenario<CallActivity>.click(id: Int) = onActivity { it.findViewById<View>(id).performClick() }

    private fun ActivityScenario<CallActivity>.visible(id: Int): Boolean = waitFor { it.findViewById<View>(id).visibility == View.VISIBLE }.let { true }

    @Test
    fun aPushRingsTheScreenAcceptsOpensTheDoorWithTheBearerAndFinishes() {
        val push = backend.sipPush("resident")
        val incoming = ring(push)
        assertEquals("Intercom call", incoming.title())
        assertEquals(push["address"], incoming.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content and full-screen intents share their action, so tapping the notification and
        // the locked-screen launch lead to the same screen.
        assertEquals(incoming.contentIntent.intent().action, incoming.fullScreenIntent.intent().action)

        // Both permissions are granted up front, so accepting the call does not stop at a
        // permission request.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        callScreen(incoming.fullScreenIntent.intent()).use { scenario ->
            scenario.onActivity { assertEquals(push["address"], it.findViewById<TextView>(R.id.callAddress).text) }
            // The snapshot from the stand-in, asked for at the notification's size.
            scenario.waitFor { it.findViewById<android.widget.ImageView>(R.id.callImageView).drawable }
            // The snapshot request names the call and asks for 480 by 300.
            assertTrue(backend.requests.any { it.path!!.startsWith("/snapshots?call=") && it.path!!.endsWith("&width=480&height=300") })

            scenario.click(R.id.callBtnAccept)
            scenario.visible(R.id.callBtnsFinish)
            // After accepting, the finish buttons replace the accept buttons and the notification
            // changes to the in-progress one.
            scenario.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.callBtnsAccept).visibility) }
            assertEquals("Call in progress", notification("Call in progress").title())

            scenario.click(R.id.callBtnOpen)
            // The door is opened through the backend for this call. The open request must carry
            // the session's current access token as a bearer.
            val (callId, login) = waitUntil { backend.openedCalls.lastOrNull() }
            assertEquals("resident", login)
            val open = backend.requests.last { it.path == "/api/intercom/calls/$callId/open" }
            assertEquals("Bearer " + YardSession(context).getAccessToken(), open.getHeader("Authorization"))

            scenario.click(R.id.callBtnFinish)
            assertEquals("Call finished", notification("Call finished").title())
            scenario.waitFor { it.isFinishing.takeIf { finishing -> finishing } }
        }
        // Finishing clears the engine's current call, not only the screen.
        assertNull(VoipManager.currentCall)
    }

    @Test
    fun denyingOrDecliningLeavesTheMissedCallWithTheCallersPhoto() {
        val incoming = ring(backend.sipPush("resident"))
        callScreen(incoming.contentIntent.intent()).use { scenario ->
            // The engine keeps the call's first snapshot as the caller's photo.
            waitUntil { IntercomUtils.getBitmapFromInternal(context) }
            scenario.click(R.id.callBtnDeny)
            assertNotNull(notification("Missed intercom call").getLargeIcon())
            scenario.waitFor { it.isFinishing.takeIf { finishing -> finishing } }
        }
        // A second push, for entrance 1, is declined straight from the notification's decline
        // intent. It also leaves a missed call and no call in progress.
        val again = ring(backend.sipPush("resident", entrance = 1))
        again.extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent::class.java)!!.send()
        assertEquals("Missed intercom call", notification("Missed intercom call").title())
        assertNull(VoipManager.currentCall)
    }

    @Test
    fun acceptFromTheNotificationConnectsAndHangUpFinishes() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        val incoming = ring(backend.sipPush("resident"))
        // The answer intent opens the call screen already accepted, which is why no accept click
        // is needed here.
        val accept = incoming.extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, PendingIntent::class.java)!!.intent()
        callScreen(accept).use { scenario ->
            scenario.visible(R.id.callBtnsFinish)
            val current = notification("Call in progress")
            // A later resume, as after any dialog, accepts the call no more.
            context.getSystemService(NotificationManager::class.java).cancelAll()
            // Moving to STARTED and back to RESUMED replays a resume. With the notifications
            // cleared, none reappearing shows that the resume did not accept the call again.
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(notifications.allNotifications.isEmpty())
            // Hanging up through the in-progress notification's action ends the call the same way
            // the finish button does.
            current.actions.first { it.title == "Hang up" }.actionIntent.send()
            assertEquals("Call finished", notification("Call finished").title())
            scenario.waitFor { it.isFinishing.takeIf { finishing -> finishing } }
        }
    }

    @Test
    fun permissionsRefusedForGoodEndTheCallWithAToast() {
        // Both refused for good, then one granted and the other refused for good: either ends the call.
        val answers = listOf(IntArray(2) { PackageManager.PERMISSION_DENIED }, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // The index doubles as the entrance, so each round rings a distinct push.
        answers.forEachIndexed { entrance, answer ->
            ShadowToast.reset()
            callScreen(ring(backend.sipPush("resident", entrance)).contentIntent.intent()).use { scenario ->
                scenario.click(R.id.callBtnAccept)
                // Dexter asks through its own screen, where the user answers.
                val ask = scenario.waitFor { shadowOf(it).nextStartedActivity }
                // The started intent builds DexterActivity, whose recorded permission request is
                // then answered with this round's results.
                val dexter = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
                val asked = shadowOf(dexter).lastRequestedPermission
                dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answer)
                // Either answer shows permission_denied and turns the call into a missed call.
                assertEquals(context.getString(R.string.permission_denied), waitUntil { ShadowToast.getTextOfLatestToast() })
                assertEquals("Missed intercom call", notification("Missed intercom call").title())
            }
        }
    }

    @Test
    fun aDoorThatIsNotTheUsersShowsTheBanDialog() {
        // The push is for a door that resident may not open. The open button brings up the ban
        // dialog, and the backend records no opened call.
        val push = backend.sipPush("neighbour")
        callScreen(ring(push).contentIntent.intent()).use { scenario ->
            scenario.click(R.id.callBtnOpen)
            val dialog = waitUntil { ShadowAlertDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
            assertEquals(context.getString(R.string.banner_callkit_ban), dialog.findViewById<TextView>(android.R.id.message)!!.text)
            assertTrue(backend.openedCalls.isEmpty())
            // Denying closes the call screen before the scenario is closed.
            scenario.onActivity { it.findViewById<View>(R.id.callBtnDeny).performClick() }
        }
    }

    @Test
    fun aPushTooLateRingsNoMoreAndLeavesTheLateCall() {
        // The push's call time is two minutes in the past, which counts as too late: the title
        // shows the call time and no call is started.
        val late = ring(backend.sipPush("resident", callTime = System.currentTimeMillis() - 120_000))
        assertTrue(late.title()!!.startsWith("Intercom call at "))
        assertNull(VoipManager.currentCall)
    }

    @Test
    fun aTapHintsAtZoomAndADoubleTapZooms() {
        callScreen(ring(backend.sipPush("resident")).contentIntent.intent()).use { scenario ->
            scenario.onActivity {
                val video = it.findViewById<View>(R.id.callVideoView)
                // The first tap only shows the zoom hint; a second tap straight after it counts as
                // a double tap and scales the video to 2.4.
                video.performClick()
                assertEquals(context.getString(R.string.call_zoom_toast), ShadowToast.getTextOfLatestToast())
                video.performClick()
                assertEquals(2.4f, video.scaleX)
                it.findViewById<View>(R.id.callBtnDeny).performClick()
            }
        }
    }
}
