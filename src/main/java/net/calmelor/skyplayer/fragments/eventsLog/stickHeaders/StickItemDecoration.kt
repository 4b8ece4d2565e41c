package net.calmelor.skyplayer.fragments.eventsLog.stickHeaders

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the top of the list over the list, pushed up by the next
 * section's header as it comes in.
 */
class StickItemDecoration(private val listener: StickHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.getHeaderPositionForItem(topPosition)
        val header = LayoutInflater.from(parent.context).inflate(listener.getHeaderDayLayout(headerPosition), parent, false)
        listener.bindStickData(header, headerPosition)
        header.measure(
            ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), parent.paddingLeft + parent.paddingRight, header.layoutParams.width),
            ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED), parent.paddingTop + parent.paddingBottom, header.layoutParams.height),
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        // The next section's header, where it touches the stuck one, pushes it up.
        val next = (0 until parent.childCount).map(parent::getChildAt).firstOrNull { child ->
            child.bottom > header.height && child.top <= header.height
        }
        val nextPosition = next?.let(parent::getChildAdapterPosition) ?: RecyclerView.NO_POSITION
        val offset = if (nextPosition != RecyclerView.NO_POSITION && nextPosition != topPosition && listener.isHeader(nextPosition)) {
            next!!.top - header.height
        } else {
            0
        }
        canvas.save()
        canvas.translate(0f, offset.toFloat())
        header.draw(canvas)
        canvas.restore()
    }
}
