// Stand-ins for the arrow-core typeclasses that the tree's copies in shared/ (ErrorBindable,
// FilterBindable, DisjunctionBindable and their lambdas) name but no file defines, where their
// members differ from Arrow 0.11.0's; Container (Kind), Filterable (FunctorFilter) and Disjunction
// (Either) are the served Arrow types. Members are only those the copies call.
package shared

typealias Container<F, A> = arrow.Kind<F, A>

/** Arrow's Monad: here only its pure/just, which puts a value into F. */
interface Bindable<F> {
    fun <A> wrap(a: A): Container<F, A>
}

/** Arrow's ApplicativeError: raise puts an error E into F. */
interface ErrorRaising<F, E> {
    fun <A> raise(e: E): Container<F, A>
}

/** Arrow's FunctorFilter. */
typealias Filterable<F> = arrow.typeclasses.FunctorFilter<F>

/** The error side of DisjunctionBindable (Arrow's MonadError over Either); no member of it is used. */
interface ErrorCarrier<L>

/** Arrow's Either, as shared/DisjunctionFixBlock casts to it. */
typealias Disjunction<L, R> = arrow.core.Either<L, R>

/** The success-or-error value shared/FromOutcomeBlock turns into F: a value or an error. */
sealed class Outcome<out E, out A> {
    class Success<out A>(val value: A) : Outcome<Nothing, A>()

    class Failure<out E>(val error: E) : Outcome<E, Nothing>()
}

/** The scope shared/filterBindingBlock runs its block in (Arrow's MonadFilter binding); only returnValue is called. */
interface FilterScope<F> {
    fun returnValue(value: Any?): Any?
}
