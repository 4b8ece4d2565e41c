package net.calmelor.skyplayer

/**
 * Непрерывный интервал архива
 * @property startTime Начало интервала в формате Unix time в миллисекундах
 * @property stopTime Конец интервала в формате Unix time в миллисекундах
 */
data class RecordInterval(
    val startTime: Long,
    val stopTime: Long
)
