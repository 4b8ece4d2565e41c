package start

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.elvavio.ElvavioFragment
import app.oauth.OauthFragment
import backend.BackendStandIn
import com.domouprav.yard.R
import com.calmelor.yard.root.RootActivity
import com.calmelor.yard.services.messaging.MyFirebaseMessagingService
import com.calmelor.yard.ui.call.CallActivity
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import testing.waitFor
import testing.WidgetHost
import androidx.work.WorkManager
import scanning.BeaconEvent
import scanning.BeaconRepository
import intercom.widget.multiple.RelayWorkSchedulerReceiver
import singlewidget.UpdateRelaySchedulerReceiver
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import session.YardSession
import testing.submitLogin
import testing.waitUntil

/**
 * The start command (README): starts the app under Robolectric as a user would, from its launcher
 * intent, against the backend stand-in; prints what the screen shows and saves a screenshot to
 * target/. -Dsession=signed-in starts with a session the stand-in knows; -Dlogin=<name> signs in on
 * the sign-in page the way the user would; -DdeepLink=<key> starts with that deep link, as a push's
 * intent carries it; -Dcall=ring then rings the signed-in user's intercom and opens the call screen;
 * -Dwidget=multiple|single sets up and taps an intercom widget; -Dbeacon=in-range|waiting reports the
 * beacon of the user's entrance.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    companion object {
        // Started before the Application is created, so the app's base URL setting points at it.
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    @Test
    fun start() {
        // Any value but signed-in, including none, starts without tokens. The value also names the
        // screenshot, e.g. target/start-signed-out.png.
        val session = System.getProperty("session", "signed-out")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (session == "signed-in") {
            val (access, refresh) = backend.signIn("resident")
            YardSession(context).saveTokens(access, refresh)
        }
        // The launcher intent carries the same action and category a tap on the app icon sends.
        val launcher = requireNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) { "no launcher activity" }
        System.getProperty("deepLink")?.takeIf { it.isNotEmpty() }?.let { launcher.putExtra("deepLink", it) }
        ActivityScenario.launch<RootActivity>(launcher).use { scenario ->
            val deadline = System.currentTimeMillis() + 15_000
            // Polls for up to 15 seconds until authState is false and a fragment is attached. On
            // timeout the run goes on with whatever is on screen.
            var routed = false
            while (!routed && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { routed = !it.viewModelLazy.value.authState.value && it.supportFragmentManager.fragments.isNotEmpty() }
                // The pause gives IO-thread work time to post its result to the main looper before
                // the next idle.
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
            // Sign-in comes after routing, so the sign-in fragment is already in root_container if
            // it appears at all.
            System.getProperty("login")?.takeIf { it.isNotEmpty() }?.let { login -> signIn(scenario, login) }
            // Advances the looper clock so delayed posts, such as fragment transitions, run before
            // the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            scenario.onActivity { activity -> show(activity, session) }
            showPortal(scenario)
            if (System.getProperty("call") == "ring") ring(context)
        }
        // Widget and beacon run after this RootActivity is destroyed. The widget's configure step
        // launches its own.
        System.getProperty("widget")?.takeIf { it.isNotEmpty() }?.let { widget(context, it) }
        System.getProperty("beacon")?.takeIf { it.isNotEmpty() }?.let { beacon(context, it) }
        // The Authorization header is shown when one was sent, which tells which calls carried the
        // session.
        println("Backend requests (${backend.requests.size}): " + backend.requests.joinToString {
            "${it.method} ${it.path}" + (it.getHeader("Authorization")?.let { auth -> " [Authorization: $auth]" } ?: "")
        })
    }

    private fun show(activity: FragmentActivity, name: String) {
        println("Activity: ${activity.javaClass.name} ($name)")
        printFragments(activity.supportFragmentManager, "  ")
        val root = activity.window.decorView
        // The bitmap is sized to the laid-out window: 360dp at xhdpi (2×) gives 720 px across.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Drawables that animate to their state (a fading snapshot, a checkbox's tick) start on the
        // first frame: draw once, let them run, then draw the screenshot.
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        root.draw(Canvas(bitmap))
        // target/ must already exist, or outputStream throws. A file with the same name is
        // overwritten.
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * -Dwidget=multiple|single: the launcher binds an intercom widget; its set-up prompt opens the
     * configuration screen through RootActivity (printed and saved as start-widget-config.png), where
     * the user picks intercoms (both; the single widget keeps the last) and saves; the widget then shows
     * them and a tap opens the door on the stand-in.
     */
    private fun widget(context: android.app.Application, kind: String) {
        val launcher = WidgetHost(context)
        val multiple = kind == "multiple"
        // Id 1 is used by every step below. Any kind other than multiple gets the single widget.
        launcher.bind(1, if (multiple) RelayWorkSchedulerReceiver::class.java else UpdateRelaySchedulerReceiver::class.java)
        val prompt = if (multiple) "Нажмите для настройки" else "Tap to set up the intercom"
        println("Widget ($kind): " + WidgetHost.texts(launcher.view(1, prompt)))
        // Both entrances are picked. The screen is shown with both ticked, before saving.
        launcher.configure(1, prompt, "Entrance 1", "Entrance 2") { show(it as FragmentActivity, "widget-config") }
        println("Widget after set-up: " + WidgetHost.texts(launcher.view(1, "Entrance 2")))
        // The single widget must hold exactly one clickable view, or single() throws.
        if (multiple) launcher.tap(1, "Entrance 1")
        else WidgetHost.all(launcher.view(1, "Entrance 2")).single { it.hasOnClickListeners() }.performClick()
        println("Doors opened: " + waitUntil { backend.openedRelays.takeIf { it.isNotEmpty() } })
        val view = launcher.view(1, if (multiple) "Open" else "Entrance 2")
        // Each progress bar's tint is printed in hex, 0 when it has none: an opaque green tint
        // prints "progress #ff00ff00". With no progress bar, "image" is printed.
        val key = WidgetHost.all(view).filterIsInstance<ProgressBar>().map { "progress #" + Integer.toHexString(it.indeterminateTintList?.defaultColor ?: 0) }
        println("Widget after the tap: " + WidgetHost.texts(view) + if (multiple) "" else " key: " + key.ifEmpty { listOf("image") })
    }

    /**
     * -Dbeacon=in-range|waiting: the beacon stand-in reports the beacon of the user's first entrance,
     * coming into range or only waiting far off; the app's keyless-entry work runs and the command
     * prints its result, its notification and the doors the stand-in opened.
     */
    private fun beacon(context: android.app.Application, seen: String) {
        val mac = backend.entrancesOf("resident")[0].mac
        // in-range reports Waiting then InRange. Any other value reports Waiting only.
        val events = if (seen == "in-range") arrayOf(BeaconEvent.Waiting, BeaconEvent.InRange(1.5)) else arrayOf(BeaconEvent.Waiting)
        BeaconRepository.report(context, mac, *events)
        // The work is unique per beacon MAC, and null until it is enqueued. get() blocks until
        // WorkManager answers.
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("keyless_entry_$mac").get().singleOrNull() }
        println("Keyless entry ($seen, beacon $mac): " + waitUntil { work()?.state?.takeIf { it.isFinished } })
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.filter { it.channelId == "keyless_entry" }.forEach {
            println("Notification: ${it.extras.getString(Notification.EXTRA_TITLE)} | ${it.extras.getCharSequence(Notification.EXTRA_TEXT)} | " + it.actions.joinToString { a -> a.title })
        }
        println("Doors opened: ${backend.openedRelays}")
    }

    /**
     * -Dcall=ring: the SIP push for the signed-in user reaches the messaging service as the push
     * service delivers it, on a locked phone; the incoming notification's full-screen intent opens
     * the call screen.
     */
    private fun ring(context: android.app.Application) {
        val notifications = context.getSystemService(NotificationManager::class.java)
        // Cleared so that the first notification posted after the push is the incoming call.
        notifications.cancelAll()
        // Locked before the push arrives, so the service sees a locked phone when it posts.
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(backend.sipPush("resident")))
        val incoming = waitUntil { shadowOf(notifications).allNotifications.firstOrNull() }
        println("Notification: ${incoming.extras.getString(Notification.EXTRA_TITLE)} | ${incoming.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        // The saved intent of the full-screen intent opens the call screen, as the system does on
        // a locked phone.
        ActivityScenario.launch<CallActivity>(shadowOf(incoming.fullScreenIntent).savedIntent).use { call ->
            call.waitFor { it.findViewById<TextView>(R.id.callAddress).text.takeIf { text -> text.isNotEmpty() } }
            call.waitFor { it.findViewById<ImageView>(R.id.callImageView).drawable }
            call.onActivity { show(it, "call") }
            call.onActivity { it.findViewById<View>(R.id.callBtnDeny).performClick() }
        }
    }

    /**
     * The web portal, when it is on top: what its WebView was given, the page fetched as the
     * WebView would fetch it (Robolectric's loads none), then back.
     */
    private fun showPortal(scenario: ActivityScenario<RootActivity>) {
        var portal: ElvavioFragment? = null
        // Only a portal placed directly in root_container counts. With none, or with no binding,
        // the next line returns.
        scenario.onActivity { portal = it.supportFragmentManager.findFragmentById(R.id.root_container) as? ElvavioFragment }
        val webView = shadowOf(portal?.binding?.webView ?: return)
        println("Portal page: ${webView.lastLoadedUrl}")
        println("Portal headers: ${webView.lastAdditionalHttpHeaders}")
        // url throws when the WebView was given no URL or one that can't be parsed.
        val request = Request.Builder().url(webView.lastLoadedUrl)
        webView.lastAdditionalHttpHeaders.forEach { (name, value) -> request.header(name, value) }
        OkHttpClient().newCall(request.build()).execute().use { println("Portal answer: ${it.code} ${it.body?.string()}") }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        scenario.onActivity {
            println("After back:")
            printFragments(it.supportFragmentManager, "  ")
        }
    }

    private fun signIn(scenario: ActivityScenario<RootActivity>, login: String) {
        var webView: WebView? = null
        scenario.onActivity { webView = (it.supportFragmentManager.findFragmentById(R.id.root_container) as? OauthFragment)?.binding?.oauthWebview }
        val page = webView ?: return println("No sign-in screen to sign in on")
        println("Sign-in page: ${shadowOf(page).lastLoadedUrl}")
        println("Login \"$login\": " + (submitLogin(page, login)?.let { "redirected to $it" } ?: "refused by the page"))
        // Waits up to 10 seconds for root_container to hold a fragment whose tag isn't Auth. An
        // empty container keeps the wait going.
        waitUntil {
            var tag: String? = null
            scenario.onActivity { tag = it.supportFragmentManager.findFragmentById(R.id.root_container)?.tag }
            tag?.takeIf { it != "Auth" }
        }
        println("Tokens saved: ${YardSession(page.context).getAccessToken() != null}")
    }

    private fun printFragments(manager: FragmentManager, indent: String) {
        manager.fragments.filter { it.isVisible }.forEach { fragment ->
            println("${indent}Fragment: ${fragment.javaClass.name} [${texts(fragment).joinToString(" | ")}]")
            printFragments(fragment.childFragmentManager, "$indent  ")
        }
    }

    private fun texts(fragment: Fragment): List<String> {
        // Views of child fragments are skipped here and listed under the child's own line, so no
        // text is printed twice.
        val own = fragment.childFragmentManager.fragments.mapNotNull { it.view }.toSet()
        fun collect(view: View?): List<String> = when {
            // A hidden view hides its whole subtree. Blank texts are dropped.
            view == null || !view.isShown || view in own -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> emptyList()
        }
        return collect(fragment.view)
    }
}
