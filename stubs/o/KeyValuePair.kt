// Stand-in for arrow-core 0.x's Tuple2 (Arrow 0.x is not served), under the name the tree's copies
// use for a map entry (o/MapCallbackPut.kt, o/MapCallbackPut2.kt): a key and its value.
package o

data class KeyValuePair<out A, out B>(val key: A, val value: B)
