package testing

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.test.core.app.ActivityScenario
import com.calmelor.yard.root.RootActivity
import com.domouprav.yard.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Does what the launcher does with the app's home-screen widgets, on Robolectric's
 * AppWidgetManager: binds one, lays out what it draws, taps it.
 */
class WidgetHost(private val app: Application) {
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * The fresh views from each update are what view() measures and searches.
     */
    init {
        // A launcher draws each update afresh (Robolectric's reapplies it to the list it drew before).
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
    }

    /** Binds a widget of the receiver's kind and asks it to draw. */
    fun bind(id: Int, receiver: Class<*>) {
        val component = ComponentName(app, receiver)
        // The provider component ties this id to the receiver, so updates for the id reach it.
        widgets.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = component })
        // Robolectric hands an update broadcast to every receiver of its action, whatever its component:
        // Glance's own update action, which no receiver declares, reaches this one alone.
        app.sendBroadcast(Intent(GlanceAppWidgetReceiver.ACTION_DEBUG_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** The widget laid out as the launcher shows it, once it shows the text asked for. */
    fun view(id: Int, text: String): View = waitUntil {
        // Glance draws on the main looper's clock: let it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // getViewFor returns null until the widget's first update has drawn it.
        widgets.getViewFor(id)?.also {
            // A fixed 800 by 600 px cell, so size-dependent layouts settle the same on every run.
            it.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 800, 600)
        }?.takeIf { text in texts(it) }
    }

    /**
     * Taps the widget's element that holds the text, or whose sibling does, and returns the activity
     * intent the tap sends; Glance's trampoline for a list row is started as the launcher would.
     */
    fun tap(id: Int, text: String): Intent? {
        // In pre-order the last match is the innermost clickable view holding the text. Throws if
        // none matches.
        all(view(id, text)).last { it.hasOnClickListeners() && (text in texts(it) || text in texts(it.parent as View)) }.performClick()
        // nextStartedActivity takes the intent off the queue. It is null when the tap started
        // nothing.
        val started = shadowOf(app).nextStartedActivity
        if (started?.component?.className?.startsWith("androidx.glance.") == true) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup()
        }
        return started
    }

    /**
     * Where the widget's set-up prompt leads: the configuration screen, where the user picks the
     * entrances and saves; shown is called with the screen before saving.
     */
    fun configure(id: Int, prompt: String, vararg entrances: String, shown: (Activity) -> Unit = {}) {
        // The activity intent sent by the prompt's tap is what opens the configuration screen.
        ActivityScenario.launch<RootActivity>(tap(id, prompt)).use { scenario ->
            scenario.waitFor { a -> all(a.window.decorView).filterIsInstance<CheckBox>().takeIf { it.size == 2 } }
            scenario.onActivity { activity ->
                entrances.forEach { name -> all(activity.window.decorView).filterIsInstance<CheckBox>().first { it.text.startsWith(name) }.performClick() }
                // Called after the boxes are ticked and before save.
                shown(activity)
                // After save the screen is expected to finish, which the wait below checks.
                activity.findViewById<View>(R.id.save).performClick()
            }
            scenario.waitFor { it.isFinishing.takeIf { finishing -> finishing } }
        }
    }

    companion object {
        /**
         * Pre-order: each view comes before its descendants, so list position follows depth within
         * a branch.
         */
        fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

        /**
         * Unlike the texts in Start, hidden views and empty texts are included.
         */
        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
