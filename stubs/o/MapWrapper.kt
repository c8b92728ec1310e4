// Arrow's MapK (arrow-core-data 0.11.0) under the name the tree's copy of
// its extensions uses (o/OptionExtensions.kt); beside it singleEntryMap, the one-entry map of a
// key/value tuple (Arrow's Tuple2.toMap(), which arrow-core-data 0.11.0 holds only for arrays and
// iterables of tuples).
package o

typealias MapWrapper<K, A> = arrow.core.MapK<K, A>

fun <K, A> singleEntryMap(entry: KeyValuePair<K, A>): Map<K, A> = mapOf(entry.a to entry.b)
