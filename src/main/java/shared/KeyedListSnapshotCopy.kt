/*
 * Does the same conversion as KeyedListSnapshot: the map's entries go, sorted by key, into a new
 * SortedMapK.
 */
package shared

import arrow.core.SortedMapK as KeyedMap
import arrow.core.k

object KeyedListSnapshotCopy : (Map<*, *>) -> KeyedMap<*, *> {
  override fun invoke(it: Map<*, *>): KeyedMap<*, *> = (it as Map<Comparable<Any?>, *>).toSortedMap().k()
}
