package common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as the chat screens show and group them (device time zone). */
object DateFormatter {
    /** The date in the given pattern, e.g. "dd MMMM, hh:mm aaa". */
    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /** The date in pattern, in timeZone (null: the device's). */
    @JvmStatic
    fun format(date: Date, pattern: String, timeZone: TimeZone?): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone?.let { this.timeZone = it } }.format(date)

    /** The text read in pattern, in timeZone (null: the device's); null when it does not match. */
    @JvmStatic
    fun parse(text: String, pattern: String, timeZone: TimeZone?): Date? =
        runCatching { SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone?.let { this.timeZone = it } }.parse(text) }.getOrNull()

    /** A time in millis as a day and time, e.g. "05 Jan 2026, 04:30 PM". */
    @JvmStatic
    fun format(timeMillis: Long): String = format(Date(timeMillis), "dd MMM yyyy, hh:mm a")

    /** The start (local midnight) of the day the time falls in: the chat list's day sections. */
    @JvmStatic
    fun startOfDay(timeMillis: Long): Long = Calendar.getInstance().run {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
