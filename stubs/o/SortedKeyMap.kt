// Arrow's SortedMapK (arrow-core-data 0.11.0) under the name the tree's
// copies use (o/MapCallback.kt, o/MapCallbackPut.kt, o/MapCallbackPut2.kt, which call its `updated`).
package o

typealias SortedKeyMap<A, B> = arrow.core.SortedMapK<A, B>
