package app.loading

import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import com.domouprav.yard.R
import remote.RemoteViewsBox
import app.loading.LoadingState
import widget.LocalWidgetContext
import widget.Modifier
import widget.ResourceImage
import widget.WidgetImage

/**
 * Picks the widget image or progress layout for the state; the progress states use RemoteViews
 * from the widget's own package, and any state not listed falls back to the ready key image.
 */
@Composable
fun LoadingView(state: LoadingState, modifier: Modifier = Modifier) {
    when (state) {
        is LoadingState.Ready -> WidgetImage(
            content = ResourceImage(R.drawable.button_key),
            contentDescription = "",
            modifier = modifier,
        )

        is LoadingState.Failed -> WidgetImage(
            content = ResourceImage(R.drawable.button_key_red),
            contentDescription = "",
            modifier = modifier,
        )

        is LoadingState.Looping -> RemoteViewsBox(RemoteViews(LocalWidgetContext.current.packageName, R.layout.progress_view_loop), modifier)

        is LoadingState.InProgress -> RemoteViewsBox(RemoteViews(LocalWidgetContext.current.packageName, R.layout.progress_view), modifier)

        is LoadingState.Disabled -> WidgetImage(
            content = ResourceImage(R.drawable.button_disabled),
            contentDescription = "",
            modifier = modifier,
        )

        else -> WidgetImage(
            content = ResourceImage(R.drawable.button_key),
            contentDescription = "",
            modifier = modifier,
        )
    }
}
