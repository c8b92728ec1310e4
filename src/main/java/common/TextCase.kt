@file:JvmName("TextCase")

package common

import java.util.Locale

/** "hello WORLD" -> "Hello world". */
fun String.toSentenceCase(): String =
    lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

/** "hello WORLD" -> "Hello World". */
fun String.toTitleCase(): String =
    lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
