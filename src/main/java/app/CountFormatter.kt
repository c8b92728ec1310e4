package app

import java.text.NumberFormat
import java.util.Locale

/** A request count as the request carousel shows it: the number with thousands grouped (1,250). */
object CountFormatter {
    fun format(count: Int): String = NumberFormat.getIntegerInstance(Locale.ENGLISH).format(count)
}
