// Stand-in for arrow-core 0.x's Semigroup (Arrow 0.x is not served), under the name the tree's
// copies use (o/MapCallback.kt, o/MapCallbackPut.kt, o/MapCallbackPut2.kt): combines a value with
// another that may be absent (Arrow's maybeCombine, as MapCallbackPut calls it with a map look-up).
package o

interface Combiner<A> {
    fun combine(a: A, b: A?): A
}
