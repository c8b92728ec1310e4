package common

import java.util.concurrent.TimeUnit

/** The time left until endEpoch (ms) as short text: "2 days", "3h 05m", "4m 09s"; null once it has passed. */
class TimeLeftFormatter(private val endEpoch: Long) {
  fun remainingText(now: Long = System.currentTimeMillis()): String? {
    val left = endEpoch - now
    if (left <= 0) return null
    val days = TimeUnit.MILLISECONDS.toDays(left)
    val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
    return when {
      days >= 1 -> "$days days"
      hours > 0 -> String.format("%dh %02dm", hours, minutes)
      else -> String.format("%dm %02ds", minutes, seconds)
    }
  }
}
