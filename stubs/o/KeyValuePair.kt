// Arrow's Tuple2 (arrow-core-data 0.11.0) under the name the tree's copies
// use for a map entry (o/MapCallbackPut.kt, o/MapCallbackPut2.kt, o/OptionExtensions.kt).
package o

typealias KeyValuePair<A, B> = arrow.core.Tuple2<A, B>
