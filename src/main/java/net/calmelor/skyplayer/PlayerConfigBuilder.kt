/*
 * Collects player settings through setters that take lambdas, then turns them into a PlayerConfig
 * in build(); playerConfig applies a configuration block to a fresh builder and calls build()
 * once. Each setter runs its lambda immediately and stores the result, so the last call for a
 * setting wins. Settings that are never set keep the defaults declared below. Only minTime is
 * adjusted on the way in, and build() copies the fields as they stand at that moment.
 */
package net.calmelor.skyplayer

import android.content.res.Configuration
import android.graphics.drawable.Drawable

import java.util.Calendar

/**
 * Используется для создания конфигурации для плеера
 */
class PlayerConfigBuilder {

    private var speed = 1f
    private var currentTime: Long = 0L
    private var minTime: Long = 0L
    /**
     * Read once, when the builder is constructed, so a builder built later still carries that
     * earlier moment unless maxTime is set.
     */
    private var maxTime = getSystemTime()
    private var title = ""
    private var access: Access = Access()
    private var watermarkImage: Drawable? = null
    private var startOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var showDatePickerOnStartup = false
    private var isMuteArchive = false
    private var timeBarType = TimerBarType.SKYPLAYER
    private var startPlayState: Boolean? = true
    private var isEnabledBtnShareEvent = false
    private var simpleVideoViewParameters: SimpleVideoViewParameters? = SimpleVideoViewParameters()
    private var useRtspUrl = true

    /**
     * Переносит текущее время суток (часы, минуты, секунды) на дату [inputTime].
     */
    private fun buildMinTime(inputTime: Long): Long {
        // Only hour, minute and second are replaced; the date and the millisecond part of
        // inputTime stay, and both calendars use the default time zone. Example: inputTime ten
        // days ago at 03:00:00.500, with now at 14:25:10, gives ten days ago at 14:25:10.500.
        return Calendar.getInstance()
            .apply { timeInMillis = inputTime }
            .apply {
                val now = Calendar.getInstance()
                set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, now.get(Calendar.MINUTE))
                set(Calendar.SECOND, now.get(Calendar.SECOND))
            }
            .timeInMillis
    }

    private fun setMinTime(value: Long) {
        // Values within the last 24 hours, as judged by isCurrentDay, are kept as given; older
        // ones go through buildMinTime. Without a minTime call the default 0 stays and is not
        // adjusted.
        minTime = if (isCurrentDay(value)) value else buildMinTime(value)
    }

    fun speed(lambda: () -> Float) {
        speed = lambda()
    }

    fun currentTime(lambda: () -> Long) {
        currentTime = lambda()
    }

    fun minTime(lambda: () -> Long) {
        // переопределение переменной минимального времени
        setMinTime(lambda())
    }

    fun maxTime(lambda: () -> Long) {
        maxTime = lambda()
    }

    fun title(lambda: () -> String) {
        title = lambda()
    }

    fun access(lambda: () -> Access) {
        access = lambda()
    }

    fun watermarkImage(lambda: () -> Drawable?) {
        watermarkImage = lambda()
    }

    fun startOrientation(lambda: () -> Int) {
        startOrientation = lambda()
    }

    fun showDatePickerOnStartup(lambda: () -> Boolean) {
        showDatePickerOnStartup = lambda()
    }

    fun isMuteArchive(lambda: () -> Boolean) {
        isMuteArchive = lambda()
    }

    fun timerBarType(lambda: () -> TimerBarType) {
        timeBarType = lambda()
    }

    fun startPlayState(lambda: () -> Boolean?) {
        startPlayState = lambda()
    }

    fun isEnabledBtnShareEvent(lambda: () -> Boolean) {
        isEnabledBtnShareEvent = lambda()
    }

    fun setSimpleVideoViewParameters(lambda: () -> SimpleVideoViewParameters?) {
        simpleVideoViewParameters = lambda()
    }

    fun useRtspUrl(lambda: () -> Boolean) {
        useRtspUrl = lambda()
    }

    /**
     * Can be called more than once; each call yields a new PlayerConfig from the current field
     * values.
     */
    fun build(): PlayerConfig =
        PlayerConfig(
            speed = speed,
            currentTime = currentTime,
            minTime = minTime,
            maxTime = maxTime,
            title = title,
            access = access,
            watermarkImage = watermarkImage,
            startOrientation = startOrientation,
            showDatePickerOnStartup = showDatePickerOnStartup,
            isMuteArchive = isMuteArchive,
            timeBarType = timeBarType,
            startPlayState = startPlayState,
            isEnabledBtnShareEvent = isEnabledBtnShareEvent,
            simpleVideoViewParameters = simpleVideoViewParameters,
            useRtspUrl = useRtspUrl
        )
}
