/*
 * Glance composables for a home-screen widget. MultipleWidgetList shows a scrolling list of
 * IntercomItem rows, and each row is drawn by RelayContent. Tapping a row runs
 * MultipleIntercomAction with that item's value as a parameter. ConfigureWidget draws a
 * fixed-height card that starts the settings activity as the configure screen for one widget id.
 */
package intercom.widget.multiple

import android.appwidget.AppWidgetManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.domouprav.yard.R
import com.calmelor.widgets.intercom.multiple.MultipleIntercomAction
import com.karumi.dexter.R as CustomizationR
import model.IntercomItem
import widgetcommon.settingsActivityIntent
import widgetcommon.widgetBackground

@Composable
fun RelayContent(state: IntercomItem) {
    // Glance action parameters are looked up by key name, so the callback can read state.value
    // only under this exact string.
    val actionLabel = "relay"
    // The whole row carries the click, so tapping either the title or the detail column fires the
    // same callback.
    Row(modifier = GlanceModifier.padding(vertical = 16.dp).fillMaxWidth().clickable(actionRunCallback<MultipleIntercomAction>(actionParametersOf(ActionParameters.Key<String>(actionLabel) to state.value)))) {
        // Both columns use defaultWeight, so they split the row width evenly; the 16dp end padding
        // is the gap between them.
        Column(modifier = GlanceModifier.padding(end = 16.dp).defaultWeight()) {
            RelayTitle(
                item = state
            )
        }
        Column(modifier = GlanceModifier.defaultWeight().fillMaxSize()) {
            RelayDetail(item = state)
        }
    }
}

@Composable
fun MultipleWidgetList(data: List<IntercomItem>) {
    // Background modifiers sit on this outer column, so the widget keeps its background even when
    // the list is empty.
    Column(
        modifier = GlanceModifier.fillMaxSize().fillMaxHeight().appWidgetBackground().widgetBackground(),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            LazyColumn(
                modifier = GlanceModifier.padding(horizontal = 16.dp, vertical = 0.dp)
            ) {
                // Rows are built by index from count, so an empty list renders no rows.
                items(
                    count = data.size,
                ) { index ->
                    RelayContent(state = data[index])
                }
            }
        }
    )
}

@Composable
fun ConfigureWidget(
    appWidgetId: Int
) {
    val context = LocalContext.current

    // Opens the configuration screen for this widget instance
    val intent = settingsActivityIntent(context)
    // The configure action and EXTRA_APPWIDGET_ID tell the launched activity which widget instance
    // it is setting up.
    intent.action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    // This extra names the widget kind, so the shared settings activity can tell this widget
    // apart.
    intent.putExtra("widgetNameIntentParam", "MultipleIntercomWidget")

    // The clickable is on the whole fixed-height row, so any tap on the card opens the configure
    // intent.
    Row(
        modifier = GlanceModifier.padding(16.dp).fillMaxWidth().height(88.dp).appWidgetBackground().widgetBackground()
            .clickable(actionStartActivity(intent))
    ) {
        Column(modifier = GlanceModifier.padding(end = 16.dp).defaultWeight(),
            verticalAlignment = Alignment.Top,
            content = {
                Text(
                    context.getString(CustomizationR.string.app_name),
                    style = TextStyle(
                        color = ColorProvider(R.color.color_static_black),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 1
                )
                Text(
                    "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u0434\u043b\u044f \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                    style = TextStyle(
                        color = ColorProvider(R.color.color_static_black),
                        fontSize = 12.sp
                    )
                )
            })
        // The icon column also uses defaultWeight, so it takes half of the remaining row width.
        Column(
            modifier = GlanceModifier.defaultWeight().fillMaxSize(),
            verticalAlignment = Alignment.Top
        ) {
            SettingsIcon()
        }
    }
}
