package common

import java.util.Locale

/** "hello big world" -> "Hello Big World". */
fun String.toTitleCase(): String =
  split(" ").joinToString(" ") { word -> word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) } }

/** "hello BIG world" -> "Hello big world". */
fun String.toSentenceCase(): String =
  lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
