package net.calmelor.skyplayer

/**
 * Настройки отображения меток на таймлайне
 * @property minIndicatorDistance минимальное пиксельное расстояние между метками
 * @property everyTime отображаются метки через каждый everyTime раз
 */
data class LabelSetting(
    val minIndicatorDistance: Int,
    val everyTime: Long
)
