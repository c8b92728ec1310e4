// Stand-in for arrow-core 0.x's Functor.map (Arrow 0.x is not served), under the names the tree's
// copy of Arrow's TraverseFilter lambda uses (o/ResultSourceMap.kt): FunctorOps is the functor
// instance of the effect the filter runs in, whose map turns a kind value of A into one of B;
// KindValue is a Kind (stubs/o/Kind.kt) of any type constructor and element.
package o

typealias KindValue = Kind<*, *>

interface FunctorOps {
    fun <A, B> map(fa: KindValue, f: (A) -> B): KindValue
}
