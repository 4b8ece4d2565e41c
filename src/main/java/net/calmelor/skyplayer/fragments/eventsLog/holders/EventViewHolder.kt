/*
 * Holds one event row: two text views for the time and the event type, plus a snapshot image sized
 * from the screen width and loaded with Glide. The adapter sets date, event and the snapshot
 * header first, then calls setSnapshot. setSnapshot resizes the image and its overlay views, then
 * starts an authorized image load that uses that header. The text properties look up their
 * TextView on each access instead of caching it.
 */
package net.calmelor.skyplayer.fragments.eventsLog.holders

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import net.calmelor.skyplayer.PlayerController
import net.calmelor.skyplayer.R
import net.calmelor.skyplayer.SnapshotHeader

class EventViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Supplies the base url and the authorization value for setSnapshot; while it is null, no
     * image loads.
     */
    private var header: SnapshotHeader? = null

    var date: CharSequence
        get() = view.findViewById<TextView>(R.id.eventDate).text
        set(value) {
            view.findViewById<TextView>(R.id.eventDate).text = value
        }

    var event: CharSequence
        get() = view.findViewById<TextView>(R.id.eventType).text
        set(value) {
            view.findViewById<TextView>(R.id.eventType).text = value
        }

    fun getHeader(): SnapshotHeader? {
        return header
    }

    fun setHeader(header: SnapshotHeader?) {
        this.header = header
    }

    companion object {

        private const val COUNT_COLUMN = 3
        private const val RATIO: Float = 0.5625f
        private const val ADD_HEIGHT = 60

        fun from(parent: ViewGroup): EventViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.event_item, parent, false)
            return EventViewHolder(view)
        }
    }

    /**
     * Splits the screen width into COUNT_COLUMN columns, less one normal margin per column, then
     * derives the height. With a 1080 px width and a 12 px margin: (1080 - 36) / 3 = 348 wide, and
     * (348 * 0.5625).toInt() + 60 = 195 + 60 = 255 high. viewTop and viewBottom are then each 85
     * high, and viewBottom starts 170 down.
     */
    private fun setSnapshotParams() {
        val widthScreen = view.resources.displayMetrics.widthPixels
        val widthItem =
            (widthScreen - COUNT_COLUMN * view.resources.getDimensionPixelSize(R.dimen.normal_margin)) / COUNT_COLUMN
        val heightItem = (widthItem * RATIO).toInt() + ADD_HEIGHT
        val snapshot = view.findViewById<ImageView>(R.id.eventTypeImage)
        snapshot.layoutParams.height = heightItem
        snapshot.layoutParams.width = widthItem
        val date = view.findViewById<TextView>(R.id.eventDate)
        // The new params copy only the row's width and height; the margins set below then place
        // the date near the bottom edge of the image.
        val dateParams = FrameLayout.LayoutParams(view.layoutParams)
        dateParams.marginStart = view.resources.getDimensionPixelSize(R.dimen.small_margin2)
        dateParams.topMargin =
            heightItem -
                view.resources.getDimensionPixelSize(R.dimen.small_margin) * 3 -
                view.resources.getDimensionPixelSize(R.dimen.small_margin2)
        date.layoutParams = dateParams

        val viewTop = view.findViewById<View>(R.id.viewTop)
        val viewTopParams = FrameLayout.LayoutParams(view.layoutParams)
        viewTopParams.marginStart = 0
        viewTopParams.topMargin = 0
        viewTop.layoutParams = viewTopParams
        viewTop.layoutParams.height = heightItem / 3
        viewTop.layoutParams.width = widthItem
        val viewBottom = view.findViewById<View>(R.id.viewBottom)
        val viewBottomParams = FrameLayout.LayoutParams(view.layoutParams)
        viewBottomParams.marginStart = 0
        viewBottomParams.topMargin = heightItem - heightItem / 3
        viewBottom.layoutParams = viewBottomParams
        viewBottom.layoutParams.height = heightItem / 3
        viewBottom.layoutParams.width = widthItem
    }

    /**
     * Runs setSnapshotParams on every bind. The image loads only when previewUrl and the header's
     * authorization value are both non-null. The request url is the header url followed by
     * previewUrl, and it is sent with the authorization header.
     */
    fun setSnapshot(previewUrl: String?) {
        setSnapshotParams()
        // A recycled row drops the previous event's snapshot, and its load if still running.
        Glide.with(view).clear(view.findViewById<ImageView>(R.id.eventTypeImage))
        previewUrl?.let { url ->
            header?.authorizationHeader?.let { authorizationHeader ->
                val urlSnapshot = "${header?.url}$url"
                val lazyHeaders = LazyHeaders.Builder().apply {
                    addHeader(PlayerController.AUTHORIZATION_HEADER, authorizationHeader)
                }.build()

                val glideUrl = GlideUrl(urlSnapshot, lazyHeaders)


                // Glide is bound to the base context unwrapped from the view's context. If
                // unwrapping yields null, the load is skipped and the row shows no snapshot.
                val context = (view.context as? ContextWrapper)?.baseContext
                if (context != null) {
                    Glide.with(context)
                        .load(glideUrl)
                        .into(view.findViewById<ImageView>(R.id.eventTypeImage))

                }
            }
        }
    }
}
