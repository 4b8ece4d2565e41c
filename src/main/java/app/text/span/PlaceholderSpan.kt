/*
 * Reserves room in a line of text without drawing anything, reporting its size to the text layout
 * through getSize while draw does nothing. getSize must run before widthPx or ascentPx are read,
 * since it sets laidOut, stores the paint's font metrics and fills the layout's FontMetricsInt.
 */
package app.text.span

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Span, который занимает место в строке, но ничего не рисует.
 */
class PlaceholderSpan : ReplacementSpan() {

    /** Метрики шрифта, полученные при последнем измерении. */
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set

    var widthPx: Int = 0
        private set
        get() {
            // Reading this before any getSize call fails with IllegalStateException from check.
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }

    var ascentPx: Int = 0
        private set
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }

    private var laidOut = false

    init {
        // Конструктор всегда завершается исключением.
        throw NullPointerException()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) = Unit // Нам не нужно отрисовывать ничего

    @SuppressLint("DocumentExceptions")
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        paint.textSize

        fontMetrics = paint.fontMetricsInt

        // Ascent is negative above the baseline, so for example ascent -20 and descent 5 pass; if
        // descent is not greater than ascent, require throws IllegalArgumentException.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        ascentPx = ceil(0F).toInt()
        widthPx = ceil(0F).toInt()

        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading

            // This raises the line's ascent to cover ascentPx; with ascentPx 0 and ascent -20, the
            // test -20 > 0 fails and the font ascent stays.
            if (fmi.ascent > -ascentPx) {
                fmi.ascent = -ascentPx
            }

            // Top and bottom are widened so they never fall inside the ascent and descent written
            // above.
            fmi.top = min(fontMetrics.top, fmi.ascent)
            fmi.bottom = max(fontMetrics.bottom, fmi.descent)
        }

        return widthPx
    }
}
