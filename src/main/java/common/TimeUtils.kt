package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
  @JvmStatic
  fun currentTimeMillis(): Long = System.currentTimeMillis()

  /** Parses date in pattern; throws ParseException on a malformed date. */
  @JvmStatic
  fun parseDate(date: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.US).parse(date)!!
}
