/*
 * Chooses the Glance widget content for a LoadingState. Ready, failed, disabled and any other
 * state show drawable images, while looping and in-progress states inflate RemoteViews progress
 * layouts. The caller's modifier is passed to whichever element is chosen.
 */
package app.loading

import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import com.domouprav.yard.R
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.AndroidRemoteViews
import app.loading.LoadingState

@Composable
fun LoadingView(state: LoadingState, modifier: GlanceModifier = GlanceModifier) {
    // Any state not matched by a branch falls back to the same key image as Ready. The progress
    // layouts are built with the current context's package name, which RemoteViews uses to resolve
    // the layout.
    when (state) {
        is LoadingState.Ready -> Image(
            provider = ImageProvider(R.drawable.button_key),
            contentDescription = "",
            modifier = modifier,
        )

        is LoadingState.Failed -> Image(
            provider = ImageProvider(R.drawable.button_key_red),
            contentDescription = "",
            modifier = modifier,
        )

        is LoadingState.Looping -> AndroidRemoteViews(RemoteViews(LocalContext.current.packageName, R.layout.progress_view_loop), modifier)

        is LoadingState.InProgress -> AndroidRemoteViews(RemoteViews(LocalContext.current.packageName, R.layout.progress_view), modifier)

        is LoadingState.Disabled -> Image(
            provider = ImageProvider(R.drawable.button_disabled),
            contentDescription = "",
            modifier = modifier,
        )

        else -> Image(
            provider = ImageProvider(R.drawable.button_key),
            contentDescription = "",
            modifier = modifier,
        )
    }
}
