package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Если span стоит на последней строке и эта строка обрезана многоточием,
 * сдвигает холст на сумму отступов многоточия.
 */
internal class EllipsisOffsetSpan : LeadingMarginSpan {
    /**
     * Returns zero so the span reserves no margin of its own; it only shifts the canvas while
     * drawing.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return
        // The line is taken from the span start, so a span that begins on an earlier line never
        // reaches the shift.
        val line = layout.getLineForOffset(start)
        // Обрабатываем только спаны привязанные к последней строке.
        if (line != layout.lineCount - 1) return
        // Only an ellipsized last line is shifted; a line with no ellipsis is drawn where it is.
        if (layout.getEllipsisCount(line) > 0) {
            offsetByEllipsis(layout, line, canvas, paint)
        }
    }

    private inline fun offsetByEllipsis(
        layout: Layout,
        line: Int,
        canvas: Canvas?,
        paint: Paint
    ) {
        // The shift is the ellipsis start plus its width, for example 120 + 12 gives 132 px to the
        // right.
        val ellipsisOffset = layout.ellipsisStart(line, paint) + layout.ellipsisWidth(line, paint)
        // Без смещения.
        if (ellipsisOffset == 0F) return

        // The canvas is only asserted non-null here, after the zero check, so a null canvas with a
        // zero offset returns quietly.
        canvas!!
        // The translation is not undone here, so anything drawn on this canvas afterwards is
        // shifted too.
        canvas.translate(ellipsisOffset, 0F)
    }
}
