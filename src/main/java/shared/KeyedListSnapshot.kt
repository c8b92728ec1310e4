/*
 * Copies any map into a key-sorted map wrapped as Arrow's SortedMapK; the keys must be comparable
 * with each other.
 */
package shared

import arrow.core.SortedMapK as KeyedMap
import arrow.core.k

object KeyedListSnapshot : (Map<*, *>) -> KeyedMap<*, *> {
  override fun invoke(it: Map<*, *>): KeyedMap<*, *> = (it as Map<Comparable<Any?>, *>).toSortedMap().k()
}
