/*
 * A horizontally scrolling time ruler with a fixed marker at its centre, where the time under the
 * marker is worked out from the scroll offset. The ruler is a scroll view holding a spacer and a
 * TimeBarView, and the marker is a thin view laid over the centre. Scroll offset and time convert
 * linearly through the tick spacing and the interval length: currentValue reads the offset as a
 * time, and selectValue and secToX turn a time back into an offset. Pinch scaling changes the tick
 * spacing and scrolls back so the same time stays under the marker. Scroll and scale callbacks are
 * passed on to an optional TimeBarPickerListener, and the selected time is kept across
 * instance-state saves.
 */
package net.calmelor.skyplayer.views

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import net.calmelor.skyplayer.R
import net.calmelor.skyplayer.RecordInterval
import net.calmelor.skyplayer.TimeBarPickerListener
import net.calmelor.skyplayer.TimeEvent
import net.calmelor.skyplayer.TimeIntervals
import net.calmelor.skyplayer.convertDpToPixel
import net.calmelor.skyplayer.findInterval
import net.calmelor.skyplayer.secToHHSS

/**
 * Most styling and range properties have no state of their own and read or write the inner
 * TimeBarView directly.
 */
class TimeBarPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ObservableHorizontalScrollView.ScrollChangedListener {
    /**
     * This is lateinit because it is assigned inside addChildViews, which a val cannot allow.
     */
    private lateinit var observableScrollView: ObservableHorizontalScrollView
    private val leftSpacer: View
    private val timeBarView: TimeBarView
    private val notchView: View

    private var listener: TimeBarPickerListener? = null
    /**
     * Holds the last time reported by onScrollStopped, so repeated stops at the same time are not
     * reported. It starts at 0, so a first stop exactly at time 0 is not reported.
     */
    private var lastValue: Long = 0
    private var scalingStarted = false
    /**
     * Holds the time under the marker when a pinch begins. Both tryUpdateInterval and onScaleEnded
     * scroll back to it.
     */
    private var beforeScalingValue: Long = 0

    var notchColor: Int = 0
        set(value) {
            field = value
            notchView.setBackgroundColor(value)
            invalidate()
        }
    var timeInterval: TimeIntervals = TimeIntervals.MIN5
        set(value) {
            field = value
            timeBarView.timeInterval = value
            invalidate()
        }

    /**
     * Sets the marker height as a share of the picker height, applied in calculateNotchPath. The
     * 100px height below is used only until the first layout.
     */
    private var notchRatio = 0.6f
    private var notchHeight = 100f

    /**
     * Нужно ли выравнивать прокрутку по засечкам
     */
    private var autoCorrection = false

    init {
        leftSpacer = View(context)
        timeBarView = TimeBarView(context)
        notchView = View(context)
        // The notch view must already exist at this point, because the notchColor setter paints
        // it.
        notchColor = ContextCompat.getColor(context, R.color.PlayerColorPrimary)
        addChildViews()

        if (attrs != null) {
            // Получаем атрибуты
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TimeBarPicker, 0, 0)
            try {
                // Назначаем цвет заметки
                if (array.hasValue(R.styleable.TimeBarPicker_notchColor)) {
                    notchColor = array.getColor(R.styleable.TimeBarPicker_notchColor, notchColor)
                }
                // Назначаем цвет текста шкалы
                if (array.hasValue(R.styleable.TimeBarPicker_textColor)) {
                    // textColor and indicatorColor are declared further down, but they have no
                    // backing field and only forward to timeBarView. That is why they can be set
                    // here.
                    textColor = array.getColor(R.styleable.TimeBarPicker_textColor, Color.WHITE)
                }

                // Назначаем размер текста шкалы
                if (array.hasValue(R.styleable.TimeBarPicker_textSize)) {
                    setTextSize(array.getDimension(R.styleable.TimeBarPicker_textSize, convertDpToPixel(12f, context)).toInt())
                }

                // Назначаем цвет засечек
                if (array.hasValue(R.styleable.TimeBarPicker_indicatorColor)) {
                    indicatorColor = array.getColor(R.styleable.TimeBarPicker_indicatorColor, Color.WHITE)
                }

                // Назначаем толщину засечек
                if (array.hasValue(R.styleable.TimeBarPicker_indicatorWidth)) {
                    setIndicatorWidth(array.getDimensionPixelSize(R.styleable.TimeBarPicker_indicatorWidth, 4))
                }

                // Назначаем дистанцию между засечками
                if (array.hasValue(R.styleable.TimeBarPicker_indicatorInterval)) {
                    setIndicatorIntervalDistance(array.getDimensionPixelSize(R.styleable.TimeBarPicker_indicatorInterval, 4))
                }

                // Назначение временного интервала
                findInterval(array.getInt(R.styleable.TimeBarPicker_timeInterval, 60))?.let {
                    timeInterval = it
                }

                // If only one bound is given, the other falls back to 0 for the minimum or 100 for
                // the maximum.
                if (array.hasValue(R.styleable.TimeBarPicker_minValue) || array.hasValue(R.styleable.TimeBarPicker_maxValue)) {
                    setMinMaxValue(
                        array.getInteger(R.styleable.TimeBarPicker_minValue, 0).toLong(),
                        array.getInteger(R.styleable.TimeBarPicker_maxValue, 100).toLong()
                    )
                }
            } finally {
                array.recycle()
            }
        }

        requestLayout()
    }

    private fun addChildViews() {
        // Обертка для лейаута засечек
        observableScrollView = ObservableHorizontalScrollView(context, this)
        observableScrollView.isHorizontalScrollBarEnabled = false
        // Засечки
        val linearLayout = LinearLayout(context).apply {
            // The spacer comes first, so the ruler starts after a gap. onLayout sets that gap to
            // half the picker width.
            addView(leftSpacer)
            addView(timeBarView)
        }
        observableScrollView.run {
            removeAllViews()
            addView(linearLayout)
        }
        // Параметры маркера
        notchView.run {
            // The marker is 2dp wide and centred horizontally, the same line where the spacer ends
            // when scrollX is 0.
            layoutParams = LayoutParams(
                convertDpToPixel(2f, context).toInt(),
                notchHeight.toInt(),
                Gravity.CENTER_HORIZONTAL
            )
            // A later notchColor change sets the background again in its setter.
            setBackgroundColor(notchColor)
        }
        // Контейнер, на котором будут все вьюхи
        val frameLayout = FrameLayout(context).apply { layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(observableScrollView)
            // The marker is added after the scroll view, so it is drawn on top of the ruler.
            addView(notchView)
        }
        removeAllViews()
        addView(frameLayout)
    }

    private fun calculateNotchPath() {
        // For example, a picker 200px tall gets a marker 0.6 × 200 = 120px tall.
        notchHeight = notchRatio * height
        notchView.layoutParams.height = notchHeight.toInt()
    }

    /**
     * Корректирует сдвиг на кратность делениям
     * @param height Расстояние между делениями
     */
    private fun makeOffsetCorrection(height: Int) {
        // The parameter is the tick spacing, not a height. Say the spacing is 20: scrollX 47 gives
        // an offset of 7, below 10, so it scrolls back to 40. scrollX 55 gives 15, so it scrolls
        // forward 5 to 60.
        val offset = observableScrollView.scrollX % height
        if (offset < height / 2) {
            observableScrollView.scrollBy(-offset, 0)
        } else {
            observableScrollView.scrollBy(height - offset, 0)
        }
    }

    /**
     * Метод для перерасчета координаты поинтера таймбара по таймстампу.
     * @param timestamp таймстамп точки времени, которую надо отобразить
     * @return Смещение поинтера в пиксельях от начала отрисовки
     */
    private fun secToX(timestamp: Long): Float {
        // Float division keeps positions between ticks. With minTime 1000, timestamp 1600,
        // intervalMs 300 and spacing 20, this gives 600 / 300 = 2 intervals, which is 40px.
        val secFromStart = (timestamp - timeBarView.minTime).toFloat()
        val intervals = secFromStart / timeInterval.intervalMs
        return indicatorIntervalDistance * intervals
    }

    private fun setIndicatorIntervalDistance(pixels: Int) {
        timeBarView.setIndicatorIntervalDistance(pixels)
    }

    private fun setIndicatorIntervalDistance(pixels: Float) {
        // The value is truncated, so 29.9 becomes a spacing of 29px.
        timeBarView.setIndicatorIntervalDistance(pixels.toInt())
    }
    /**
     * The new spacing is scale × 20, not a change to the current spacing. It is accepted only when
     * strictly between 10 and 80px, so a scale of 1.5 gives 30px and a scale of 4 is ignored.
     */
    private fun tryUpdateInterval(scale: Float) {
        // Шаг за который происходит изменение
        val step = 20f
        // Высчитываем новое расстояние между засечками
        val indicatorPos = scale * step
        // Минимальное и максимальное расстояние между засечками в пикселях
        val minPixel = step / 2
        val maxPixel = step * 4
        // Применяем новое расстояние и возвращаемся к прежнему времени
        if (indicatorPos > minPixel && indicatorPos < maxPixel) {
            setIndicatorIntervalDistance(indicatorPos)

            // This runs after the spacing is set, so secToX uses the new spacing. Scrolling back
            // keeps the time captured at the start of the pinch under the marker.
            val currPos = secToX(beforeScalingValue)
            observableScrollView.scrollTo(currPos.toInt(), 0)
        }
    }

    /**
     * Время под маркером с учетом прокрутки, ограниченное минимальным и максимальным значением
     */
    val currentValue: Long
        get() {
            // This uses Long arithmetic, so the division truncates. With scrollX 60, spacing 20
            // and intervalMs 300, it gives 300 × 60 / 20 = 900 added to minTime. The result is
            // then clamped into [minTime, maxTime].
            val timeScroll = timeInterval.intervalMs * observableScrollView.scrollX
            val sec = timeScroll / timeBarView.indicatorIntervalDistance
            var value = timeBarView.minTime + sec
            if (value > timeBarView.maxTime) {
                value = timeBarView.maxTime
            } else if (value < timeBarView.minTime) {
                value = timeBarView.minTime
            }

            return value
        }

    /**
     * Время, помещающееся в половину ширины экрана при текущем масштабе
     */
    val eventLoadingPeriod: Long
        get() {
            // This uses the display width, not the view width. For 1080px at spacing 20 and
            // intervalMs 300, it gives 540 / 20 × 300 = 8100, truncated to a Long.
            val widthInSec =
                resources.displayMetrics.widthPixels.toDouble() / 2 / indicatorIntervalDistance * timeInterval.intervalMs
            return widthInSec.toLong()
        }

    var events: List<TimeEvent>
        get() = timeBarView.events
        set(value) {
            timeBarView.events = value
        }

    var indicatorColor: Int
        get() = timeBarView.indicatorColor
        set(value) {
            timeBarView.indicatorColor = value
        }

    val indicatorIntervalDistance: Int
        get() = timeBarView.indicatorIntervalDistance

    val indicatorWidth: Float
        get() = timeBarView.indicatorWidth

    fun setIndicatorWidth(width: Int) {
        timeBarView.setIndicatorWidth(width)
    }

    var maxValue: Long
        get() = timeBarView.maxTime
        set(value) {
            timeBarView.maxTime = value
        }

    var minValue: Long
        get() = timeBarView.minTime
        set(value) {
            timeBarView.minTime = value
        }

    var recordIntervals: List<RecordInterval>
        get() = timeBarView.recordIntervals
        set(value) {
            timeBarView.recordIntervals = value
        }

    var textColor: Int
        get() = timeBarView.textColor
        set(value) {
            timeBarView.textColor = value
        }

    val textSize: Float
        get() = timeBarView.textSize

    fun setTextSize(size: Int) {
        timeBarView.setTextSize(size)
    }

    fun isRecordInterval(dateSec: Long): Boolean = timeBarView.isRecordInterval(dateSec)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // This runs only when the bounds changed. The half-width spacer puts minTime under the
        // centred marker when scrollX is 0.
        if (changed) {
            // Лейаут для шкалы
            with(leftSpacer) {
                val layoutParams = layoutParams
                layoutParams.width = this@TimeBarPicker.width / 2
                setLayoutParams(layoutParams)
            }

            calculateNotchPath()
            invalidate()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // This assumes the state came from onSaveInstanceState below. selectValue then
        // smooth-scrolls to the saved time under the current scale.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        selectValue(savedState.value)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // This saves the time rather than the scroll offset, so restoring maps it through whatever
        // spacing is in effect then.
        savedState.value = currentValue
        return savedState
    }

    override fun onScale(scale: Float) {
        tryUpdateInterval(scale)
    }

    override fun onScaleEnded() {
        // The flag is cleared before selectValue, which returns early while scalingStarted is
        // true.
        timeBarView.setScaling(false)
        scalingStarted = false
        selectValue(beforeScalingValue)
        listener?.onScaleEnded()
    }

    override fun onScaleStarted() {
        timeBarView.setScaling(true)
        scalingStarted = true
        // This is captured before onScale changes the spacing, so later conversions keep using
        // this same time.
        beforeScalingValue = currentValue
        listener?.onScaleStarted()
    }

    override fun onScrollChanged(fromUser: Boolean) {
        // This reports the value on every scroll change, with no check for duplicates.
        listener?.onScrollChanged(currentValue, fromUser)
    }

    override fun onScrollMax() {
        listener?.onScrollMax()
    }

    override fun onScrollStopped(fromUser: Boolean) {
        // Tick snapping happens only for scrolls made by the user and only when autoCorrection is
        // set.
        if (fromUser && autoCorrection) {
            makeOffsetCorrection(timeBarView.indicatorIntervalDistance)
        }

        val value = currentValue
        if (value != lastValue) {
            lastValue = value
            listener?.onScrollStopped(currentValue, fromUser)
        }
    }

    fun selectValue(timestamp: Long) {
        // This is ignored during a pinch, so outside updates do not fight the scale gesture.
        if (scalingStarted) return
        var ts = timestamp

        val seconds: Long
        // A time before minTime maps to offset 0, and a time after maxTime is clamped to maxTime.
        if (ts < timeBarView.minTime) {
            seconds = 0
        } else {
            if (ts > timeBarView.maxTime) {
                ts = timeBarView.maxTime
            }
            seconds = ts - timeBarView.minTime
        }

        // This is the inverse of currentValue. With minTime 1000, timestamp 1600, spacing 20 and
        // intervalMs 300, it gives 600 × 20 / 300 = 40px.
        val intervals = seconds.toFloat() * timeBarView.indicatorIntervalDistance / timeInterval.intervalMs
        observableScrollView.smoothScrollTo(intervals.toInt(), 0)
    }

    fun setIndicatorColorRes(@ColorRes color: Int) {
        this.indicatorColor = ContextCompat.getColor(context, color)
    }

    fun setIndicatorWidthRes(@DimenRes width: Int) {
        setIndicatorWidth(context.resources.getDimensionPixelSize(width))
    }

    fun setMinMaxValue(minTime: Long, maxTime: Long) {
        // This rounds the minimum down to a whole interval, so 1000 with intervalMs 300 becomes
        // 900. Kotlin's % keeps the sign, so a negative minimum rounds toward zero instead. The
        // maximum is not aligned.
        val alignedMinTime = minTime - minTime % timeInterval.intervalMs
        Log.d(
            "TimeBarPicker",
            "minTime=${alignedMinTime}(${secToHHSS(alignedMinTime)}) maxTime=${maxTime}(${secToHHSS(maxTime)}) interval=${timeInterval} "
        )
        timeBarView.setValueRange(alignedMinTime, maxTime)
    }

    fun setNotchColorRes(@ColorRes color: Int) {
        this.notchColor = ContextCompat.getColor(context, color)
    }

    fun setTextColorRes(@ColorRes color: Int) {
        this.textColor = ContextCompat.getColor(context, color)
    }

    fun setTextSizeRes(@DimenRes size: Int) {
        setTextSize(context.resources.getDimension(size).toInt())
    }

    fun setValuePickerListener(timeBarPickerListener: TimeBarPickerListener) {
        this.listener = timeBarPickerListener
    }

    class SavedState : BaseSavedState {

        var value: Long = 0

        constructor(superState: Parcelable?) : super(superState)

        /**
         * This reads the value after the parent state, in the same order writeToParcel writes it.
         */
        private constructor(`in`: Parcel) : super(`in`) {
            this.value = `in`.readLong()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeLong(this.value)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
