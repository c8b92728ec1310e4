/*
 * Wraps an enum's constant array in the standard library's internal EnumEntries list, which the
 * file-level suppressions allow referencing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList

@OptIn(ExperimentalStdlibApi::class)
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> {
    val entriesList = EnumEntriesList(entries)
    entriesList.size
    return entriesList
}
