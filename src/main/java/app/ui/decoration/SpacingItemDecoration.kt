/*
 * Pads a RecyclerView with the spacing_ms dimension to the left of the first item and to the right
 * of the last; items in between get no extra offset.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.domouprav.yard.R

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        val isFirst = position == 0
        // A lone item is both first and last, so it gets padding on both sides.
        val isLast = position == state.itemCount - 1

        val spacingPx = view.context.resources.getDimension(R.dimen.spacing_ms).toInt()

        if (isFirst) outRect.left += spacingPx
        if (isLast) outRect.right += spacingPx
    }
}
