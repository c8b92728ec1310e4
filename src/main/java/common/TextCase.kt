<<<<<<< HEAD
=======
@file:JvmName("TextCase")

>>>>>>> main
package common

import java.util.Locale

<<<<<<< HEAD
/** "hello big world" -> "Hello Big World". */
fun String.toTitleCase(): String =
  split(" ").joinToString(" ") { word -> word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) } }

/** "hello BIG world" -> "Hello big world". */
fun String.toSentenceCase(): String =
  lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
=======
/** "hello WORLD" -> "Hello world". */
fun String.toSentenceCase(): String =
    lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

/** "hello WORLD" -> "Hello World". */
fun String.toTitleCase(): String =
    lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
>>>>>>> main
