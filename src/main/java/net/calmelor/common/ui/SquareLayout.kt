/*
 * Forces a square: onMeasure hands the width spec to both dimensions, so the measured height
 * follows whatever width the parent allows.
 */
package net.calmelor.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Принудительно заставляем высоту равняться ширине
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
