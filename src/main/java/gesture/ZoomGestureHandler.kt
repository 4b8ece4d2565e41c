package gesture

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration

/**
 * A tap shows the zoom hint; a second tap within the double-tap time toggles the zoom.
 */
class ZoomGestureHandler(private val listener: ZoomGestureListener) : View.OnClickListener {
    private var lastTap = 0L

    override fun onClick(view: View) {
        val now = SystemClock.uptimeMillis()
        // A lastTap of 0 means no first tap is pending. The reset after a toggle makes a third
        // quick tap show the hint again instead of toggling.
        if (lastTap != 0L && now - lastTap <= ViewConfiguration.getDoubleTapTimeout()) {
            lastTap = 0L
            listener.toggleZoom(view)
        } else {
            lastTap = now
            listener.showZoomHint(view)
        }
    }
}
