/*
 * Copies the status bar height into a MotionLayout's start and end constraint sets each time
 * insets are applied. It then requests a layout pass and returns the insets unchanged.
 */
package ui

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.motion.widget.MotionLayout
import com.karumi.dexter.R
import x3.o0_2
import x3.s_2

class InsetsApplier(private val collapsedTopMargin: Int, private val layout: MotionLayout) :
    s_2 {
    override fun a(v: View, insets: o0_2?): o0_2? {
        val statusBarHeight: Int
        // From API 30 the height ignores bar visibility; older versions use the stable top inset,
        // or 0 when the view has no root insets yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            statusBarHeight = v.rootWindowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
                .top
        } else {
            statusBarHeight = v.rootWindowInsets
                .run {
                    this?.stableInsetTop
                        ?: 0
                }
        }

        layout.y(R.id.start).run {
            j(com.domouprav.yard.R.id.insets_guideline).e.e = statusBarHeight
            j(com.domouprav.yard.R.id.insets_guideline).e.f = -1
            j(com.domouprav.yard.R.id.insets_guideline).e.g = -1f
        }

        layout.y(R.id.end).run {
            j(com.domouprav.yard.R.id.insets_guideline).e.e = statusBarHeight
            j(com.domouprav.yard.R.id.insets_guideline).e.f = -1
            j(com.domouprav.yard.R.id.insets_guideline).e.g = -1f

            // Only the end set gets collapsedTopMargin, in field f of collapsed_top_guideline,
            // while fields e and g are set to -1.
            j(com.domouprav.yard.R.id.collapsed_top_guideline).e.f = collapsedTopMargin
            j(com.domouprav.yard.R.id.collapsed_top_guideline).e.e = -1
            j(com.domouprav.yard.R.id.collapsed_top_guideline).e.g = -1f
        }

        layout.requestLayout()

        return insets
    }
}
