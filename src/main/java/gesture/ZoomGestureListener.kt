/*
 * Receives a view's single-tap hint and its quick double-tap zoom toggle.
 */
package gesture

import android.view.View

interface ZoomGestureListener {
    fun showZoomHint(view: View)

    fun toggleZoom(view: View)
}
