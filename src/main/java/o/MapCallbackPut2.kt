/*
 * Inserts one key-value pair into a sorted map, merging it with any existing value for that key
 * through the callback's value combiner.
 */
package o

import arrow.core.updated

class MapCallbackPut2<A : kotlin.Comparable<A>, B>(
	private val callback : MapCallback<A, B>
) : (SortedKeyMap<A, B>, KeyValuePair<A, B>) -> SortedKeyMap<A, B> {
	override operator fun invoke(my : SortedKeyMap<A, B>, entry : KeyValuePair<A, B>) : SortedKeyMap<A, B> {
		val (key, value) = entry
		return my.updated(key, callback.valueCombiner().combine(value, my[key]))
	}
}
