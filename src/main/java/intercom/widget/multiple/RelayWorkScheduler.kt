package intercom.widget.multiple

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.domouprav.yard.R
import intercomwidget.IntercomStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import model.IntercomItem
import multiwidget.MultipleWidgetSource

/**
 * The home-screen widget with several intercoms: a row for each intercom chosen for it, or the
 * prompt to set it up. A tapped row shows its door's opening, then the result.
 */
class RelayWorkScheduler : GlanceAppWidget() {
    /**
     * The widget reads its state through MultipleWidgetSource, so updateAppWidgetState with that
     * definition changes what currentState returns here.
     */
    override val stateDefinition = MultipleWidgetSource

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        provideContent {
            val state = currentState<MultipleIntercomWidgetState>()
            // Empty data shows the set-up prompt; this is how clearing the widget's state resets
            // it.
            if (state.data.isEmpty()) ConfigureWidget(appWidgetId) else MultipleWidgetList(state.data)
        }
    }

    companion object {
        /**
         * The receiver, schedule and the logout reset all use this one instance.
         */
        val instance = RelayWorkScheduler()

        /** What each relay's row shows of its door's opening; a relay not here is at rest. */
        internal val works = MutableStateFlow<Map<String, RelayWorkTarget>>(emptyMap())

        /**
         * Shows the relay's row at the target on the widget; null puts it back at rest.
         */
        suspend fun schedule(context: Context, glanceId: GlanceId, relay: String, target: RelayWorkTarget?) {
            // update() applies the change atomically, so two schedules at once do not lose each
            // other's entry.
            works.update { if (target == null) it - relay else it + (relay to target) }
            // Only the widget with this glanceId is redrawn here.
            instance.update(context, glanceId)
        }
    }
}

class RelayWorkSchedulerReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = RelayWorkScheduler.instance
}

/**
 * A row's door: Default while its opening runs, then the result.
 */
enum class RelayWorkTarget { Default, Opened, Failed }

@Composable
fun RelayTitle(item: IntercomItem) {
    Text(item.name, style = TextStyle(ColorProvider(R.color.color_static_black), 14.sp, FontWeight.Bold), maxLines = 1)
    Text(item.address, style = TextStyle(ColorProvider(R.color.color_static_black), 12.sp), maxLines = 2)
}

@Composable
fun RelayDetail(item: IntercomItem) {
    // Rows are looked up by item.value, which must be the same relay string that was passed to
    // schedule.
    val text = when (RelayWorkScheduler.works.collectAsState().value[item.value]) {
        RelayWorkTarget.Default -> R.string.widget_relay_opening
        RelayWorkTarget.Opened -> R.string.widget_relay_open
        RelayWorkTarget.Failed -> R.string.widget_relay_failed
        // At rest, a locked intercom shows as locked and one with any other status shows as ready.
        null -> if (item.status == IntercomStatus.Locked) R.string.widget_relay_locked else R.string.widget_relay_ready
    }
    Text(LocalContext.current.getString(text), style = TextStyle(ColorProvider(R.color.color_static_black), 14.sp))
}

@Composable
fun SettingsIcon() {
    Image(ImageProvider(R.drawable.ic_widget_settings), LocalContext.current.getString(R.string.widget_settings))
}
