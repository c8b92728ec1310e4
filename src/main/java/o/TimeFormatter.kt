@file:JvmName("TimeFormatter")

package o

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A message time as the chat bubble and request list show it, e.g. "9:05 PM". */
fun formatTimestamp(timestamp: Long): String =
    SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Date(timestamp))
