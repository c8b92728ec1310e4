// Stand-in for arrow-core 0.x's SortedMapK (Arrow 0.x is not served), under the name the tree's
// copies use (o/MapCallback.kt, o/MapCallbackPut.kt, o/MapCallbackPut2.kt): a sorted map whose
// updated(key, value) returns a new map with the entry added, leaving this one as it was.
package o

import java.util.SortedMap
import java.util.TreeMap

class SortedKeyMap<A : Comparable<A>, B>(private val map: SortedMap<A, B>) : SortedMap<A, B> by map {
    fun updated(key: A, value: B): SortedKeyMap<A, B> = SortedKeyMap(TreeMap(map).apply { put(key, value) })
}
