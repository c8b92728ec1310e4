@file:JvmName("MetadataListReader")

package o

// Escape sequence for each character code that must be escaped in a JSON string, null otherwise.
val escapeStrings: Array<String?> = arrayOfNulls<String>(93).apply {
    // Control characters are written as unicode escapes.
    for (c in 0..31) {
        val c1 = toHexChar(c shr 12)
        val c2 = toHexChar(c shr 8)
        val c3 = toHexChar(c shr 4)
        val c4 = toHexChar(c)
        this[c] = "\\u$c1$c2$c3$c4"
    }
    this['"'.code] = "\\\""
    this['\\'.code] = "\\\\"
    this['\t'.code] = "\\t"
    this['\b'.code] = "\\b"
    this['\n'.code] = "\\n"
    this['\r'.code] = "\\r"
    // Code 12 is form feed, which has no escape in a Kotlin char literal.
    this[12] = "\\f"
}

// 1 for characters escaped as unicode, the escape letter for short escapes, 0 otherwise.
val escapeMarkers: ByteArray = ByteArray(93).apply {
    for (c in 0..31) {
        this[c] = 1
    }
    this['"'.code] = '"'.code.toByte()
    this['\\'.code] = '\\'.code.toByte()
    this['\t'.code] = 't'.code.toByte()
    this['\b'.code] = 'b'.code.toByte()
    this['\n'.code] = 'n'.code.toByte()
    this['\r'.code] = 'r'.code.toByte()
    this[12] = 'f'.code.toByte()
}

fun StringBuilder.printQuoted(value: String) {
    append('"')
    var lastPos = 0
    for (i in 0 until value.length) {
        val c = value[i].code
        // Codes at or above the table size never need escaping.
        if (c < escapeStrings.size && escapeStrings[c] != null) {
            append(value, lastPos, i)
            append(escapeStrings[c])
            lastPos = i + 1
        }
    }
    // If nothing was escaped, the whole string is appended in one call.
    if (lastPos != 0) {
        append(value, lastPos, value.length)
    } else {
        append(value)
    }
    append('"')
}

/**
 * Case-insensitive, so "TRUE" gives true; any other text gives null.
 */
fun String.toBooleanOrNull(): Boolean? = when {
    equals("true", ignoreCase = true) -> true
    equals("false", ignoreCase = true) -> false
    else -> null
}

/**
 * Only the low four bits count; digits above 9 become lowercase letters.
 */
private fun toHexChar(i: Int): Char {
    val d = i and 0xf
    return (if (d < 10) d + '0'.code else d - 10 + 'a'.code).toChar()
}
