package common

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The text of the React countdown: the time left until an end time (ms), or null once it has
 * passed. "2d 5h" beyond a day; "3h 05m" and "4m 09s" below it (seconds when asked for, always
 * under an hour with showSecondsWithFormat); "03:05:09" with colons.
 */
class CountDownTimerFormatter {
    fun format(endTimeEpoch: Long, showSeconds: Boolean, now: Long, showSecondsWithFormat: Boolean, showColon: Boolean): String? {
        val left = endTimeEpoch - now
        if (left <= 0) return null
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        if (showColon) {
            val clock = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            return if (days > 0) "${days}d $clock" else clock
        }
        return when {
            days > 0 -> "${days}d ${hours}h"
            hours > 0 -> if (showSeconds) String.format(Locale.US, "%dh %02dm %02ds", hours, minutes, seconds)
                else String.format(Locale.US, "%dh %02dm", hours, minutes)
            showSeconds || showSecondsWithFormat -> String.format(Locale.US, "%dm %02ds", minutes, seconds)
            else -> "${minutes}m"
        }
    }
}
