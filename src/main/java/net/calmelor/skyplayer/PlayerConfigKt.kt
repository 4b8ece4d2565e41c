@file:JvmName("PlayerConfigKt")

package net.calmelor.skyplayer

/**
 * The lambda runs on a new builder, so every field not set inside it keeps the builder's default.
 */
fun playerConfig(lambda: PlayerConfigBuilder.() -> Unit): PlayerConfig {
    return PlayerConfigBuilder().apply(lambda).build()
}

/**
 * Проверяет, попадает ли отметка времени в последние 24 часа
 * @param inputTime - Unix time в мс (System.currentTimeMillis())
 */
internal fun isCurrentDay(inputTime: Long): Boolean {
    // 60 * 60 * 24 * 1000 = 86,400,000 ms. This is a rolling 24-hour window, not the calendar day.
    // A time 23 hours ago counts as current, even if it falls on yesterday's date.
    val millisInADay = 60 * 60 * 24 * 1000
    return inputTime >= (getSystemTime() - millisInADay)
}
