/*
 * Draws the single-intercom home-screen widget with Glance and shows the progress of opening its
 * door. The widget's IntercomItem comes from SingleWidgetSource through currentState. The
 * companion's works flow holds a target per GlanceId, which schedule sets or clears before
 * redrawing the widget. SingleIntercom turns the item and target into either the set-up prompt or
 * the key with its LoadingState, and a tap on the key runs UpdateIntercomAction with the relay
 * value. UpdateRelayNotifier is a coroutine exception handler that only logs.
 */
package singlewidget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.loading.LoadingState
import app.loading.LoadingView
import com.calmelor.widgets.intercom.single.UpdateIntercomAction
import com.domouprav.yard.R
import intercomwidget.IntercomStatus
import intercomwidget.SingleWidgetSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import model.IntercomItem
import widgetcommon.settingsActivityIntent
import widgetcommon.widgetBackground

/**
 * The home-screen widget with one intercom: its key, which opens the door, and its name and
 * address; until it is set up, the prompt to set it up. The key shows the door locked, opening,
 * then unlocked (or failed).
 */
class UpdateRelayScheduler : GlanceAppWidget() {
    override val stateDefinition = SingleWidgetSource

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The platform id goes into the configure intent, so the settings screen knows which
        // widget to set up.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        provideContent {
            // Collecting works redraws the widget on each schedule call; a widget absent from the
            // map gets null, the rest state.
            SingleIntercom(currentState(), works.collectAsState().value[id], appWidgetId)
        }
    }

    companion object {
        /**
         * The one instance that the receiver hosts and that schedule updates.
         */
        val instance = UpdateRelayScheduler()

        /** What each widget's key shows of its door's opening; a widget not here is at rest. */
        private val works = MutableStateFlow<Map<GlanceId, UpdateRelayTarget>>(emptyMap())

        /**
         * Shows the widget's key at the target; null puts it back at rest.
         */
        suspend fun schedule(context: Context, glanceId: GlanceId, target: UpdateRelayTarget?) {
            // update retries the lambda on contention, so concurrent calls for different widgets
            // do not lose each other's entries.
            works.update { if (target == null) it - glanceId else it + (glanceId to target) }
            // Asks Glance to redraw this widget, so the new target shows.
            instance.update(context, glanceId)
        }
    }
}

class UpdateRelaySchedulerReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = UpdateRelayScheduler.instance
}

/**
 * The key's door: Default while its opening runs, then the result.
 */
enum class UpdateRelayTarget { Default, Opened, Failed }

/**
 * Logs a failure while the widget follows its work.
 */
class UpdateRelayNotifier : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Placed in a coroutine context under the CoroutineExceptionHandler key, it receives the
     * uncaught failures there and only logs them.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.tag("UpdateRelayNotifier").error(exception, "the widget lost its door opening")
    }
}

@Composable
private fun SingleIntercom(item: IntercomItem, work: UpdateRelayTarget?, appWidgetId: Int) {
    val context = LocalContext.current
    Column(
        modifier = GlanceModifier.fillMaxSize().appWidgetBackground().widgetBackground().padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty entranceId is the state of a widget not yet set up.
        if (item.entranceId.isEmpty()) {
            // The configure action, widget id and widget name let the launcher route this intent
            // to the single widget's settings.
            val configure = settingsActivityIntent(context).setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId).putExtra("widgetNameIntentParam", "SingleIntercomWidget")
            Text(context.getString(R.string.widget_set_up), GlanceModifier.clickable(actionStartActivity(configure)))
        } else {
            // For example, Opened shows Looping, and an unlocked intercom at rest shows Ready; the
            // item's Locked status matters only at rest.
            val state = when (work) {
                UpdateRelayTarget.Default -> LoadingState.InProgress
                UpdateRelayTarget.Opened -> LoadingState.Looping
                UpdateRelayTarget.Failed -> LoadingState.Failed
                null -> if (item.status == IntercomStatus.Locked) LoadingState.Disabled else LoadingState.Ready
            }
            // The tap passes item.value under the key relay to UpdateIntercomAction.
            val open = actionRunCallback<UpdateIntercomAction>(actionParametersOf(ActionParameters.Key<String>("relay") to item.value))
            LoadingView(state, GlanceModifier.size(56.dp).clickable(open))
            // The name gets one line and the address at most two, both in static black.
            Text(item.name, style = TextStyle(ColorProvider(R.color.color_static_black), 14.sp, FontWeight.Bold), maxLines = 1)
            Text(item.address, style = TextStyle(ColorProvider(R.color.color_static_black), 12.sp), maxLines = 2)
        }
    }
}
