// Stand-ins for the arrow-core typeclasses (Arrow is not served) that the tree's copies in shared/
// (ErrorBindable, FilterBindable, DisjunctionBindable and their lambdas) name but no file defines.
// Members are only those the copies call; Container is Arrow's Kind (stubs/o/Kind.kt).
package shared

typealias Container<F, A> = o.Kind<F, A>

/** Arrow's Monad: here only its pure/just, which puts a value into F. */
interface Bindable<F> {
    fun <A> wrap(a: A): Container<F, A>
}

/** Arrow's ApplicativeError: raise puts an error E into F. */
interface ErrorRaising<F, E> {
    fun <A> raise(e: E): Container<F, A>
}

/** Arrow's FunctorFilter; no member of it is used. */
interface Filterable<F>

/** The error side of DisjunctionBindable (Arrow's MonadError over Either); no member of it is used. */
interface ErrorCarrier<L>
