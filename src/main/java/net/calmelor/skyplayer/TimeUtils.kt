/*
 * Turns epoch-millisecond values into display strings and into a UTC string for an API, and parses
 * that string back. The get* helpers load a timestamp into a default-zone Calendar and hand it to
 * a matching format* helper. Every call builds a fresh SimpleDateFormat.
 */
package net.calmelor.skyplayer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val TIME_PATTERN: String = "HH:mm"
const val TIME_DETAIL_PATTERN: String = "HH:mm:ss"

const val DATE_PATTERN: String = "d MMMM"
const val DATE_TIME_PATTERN: String = "d MMMM HH:mm"
/**
 * T and Z are quoted literals, so the pattern holds no zone; the converters below apply the offset
 * themselves.
 */
const val DATE_TIME_API_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

// Raw offset of the default time zone in milliseconds
val currentTimeZone: Int = Calendar.getInstance().timeZone.rawOffset

fun getDate(timeStamp: Long): String {
    val selectedDate = Calendar.getInstance()
    selectedDate.timeInMillis = timeStamp
    return formatDate(selectedDate)
}

fun getDateDetail(timeStamp: Long): String {
    val selectedDate = Calendar.getInstance()
    selectedDate.timeInMillis = timeStamp
    return formatDateDetail(selectedDate)
}

fun getFormatArchiveDate(time: Long): String {
    // DateFormat.format accepts a Number as epoch milliseconds, so the Long is passed directly.
    val formatter = SimpleDateFormat("dd.MM", Locale("ru"))
    return formatter.format(time)
}

fun formatDate(selectedDate: Calendar): String {
    // The locale is fixed to Russian, so month names stay Russian on any device.
    val formatter = SimpleDateFormat(DATE_PATTERN, Locale("ru", "RU"))
    return formatter.format(selectedDate.time)
}

fun formatDateDetail(selectedDate: Calendar): String {
    // Gives hours and minutes only.
    val formatter = SimpleDateFormat(TIME_PATTERN, Locale.getDefault())
    return formatter.format(selectedDate.time)
}

fun getTime(timeStamp: Long): String {
    val selectedDate = Calendar.getInstance()
    selectedDate.timeInMillis = timeStamp
    return formatTime(selectedDate)
}

fun formatTime(selectedDate: Calendar): String {
    val formatter = SimpleDateFormat(TIME_DETAIL_PATTERN, Locale.getDefault())
    return formatter.format(selectedDate.time)
}

/**
 * Example: in a zone at UTC+3 the offset is 10800000 ms, so subtracting it makes the local
 * formatter print the UTC clock reading.
 */
fun convertToTimeZone(timeStamp: Long): String {
    val timeZoneFormatter = SimpleDateFormat(DATE_TIME_API_PATTERN, Locale.getDefault())
    // Shifts by the zone's offset at that moment, daylight saving included, before formatting, so
    // the 'Z' output is UTC.
    return timeZoneFormatter.format(timeStamp - TimeZone.getDefault().getOffset(timeStamp))
}

/**
 * Inverse of convertToTimeZone: adds the zone's offset back, so a round trip returns the same
 * millisecond value.
 */
@Throws(ParseException::class)
fun convertFromTimeZone(timeStamp: String): Long =
    SimpleDateFormat(DATE_TIME_API_PATTERN, Locale.getDefault()).parse(timeStamp)!!.time.let { it + TimeZone.getDefault().getOffset(it) }

fun secToHHSS(seconds: Long): String {
    return SimpleDateFormat(TIME_DETAIL_PATTERN, Locale.getDefault()).format(Date(seconds))
}

/**
 * The comparison is strict, so a timestamp equal to the current clock is not future.
 */
fun isFuture(timestamp: Long): Boolean = timestamp > getSystemTime()

fun getSystemTime(): Long = System.currentTimeMillis()
