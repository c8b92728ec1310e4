package app

import arrow.core.identity
import o.Kind as HigherKind

/**
 * A value that may or may not be present, on which operations can be performed
 * regardless of whether a value is there.
 */
sealed class OptionalValue<out A> : HigherKind<Any, A> {

    /**
     * Factories for [OptionalValue]
     */
    companion object {

        /**
         * Takes an instance of A and wraps it with [Present].
         */
        fun <A> some(a: A): OptionalValue<A> = Present(a)

        /**
         * Takes a nullable instance of A and wraps it with [Present] or returns [Absent]
         * depending on the nullability of the given value.
         */
        fun <A> fromNullable(a: A?): OptionalValue<A> =
            if (a != null) Present(a) else Absent

        /**
         * Returns an empty value of the inferred type where the inferred type is specified by the target
         * the return value is passed into.
         */
        fun <A> none(): OptionalValue<A> = Absent
    }

    /**
     * Returns true if this is [Absent], false otherwise.
     */
    abstract fun isEmpty(): Boolean

    /**
     * Returns true if this holds a value, false otherwise.
     */
    fun isDefined(): Boolean = !isEmpty()

    /**
     * Returns the underlying value if this is a [Present]; null otherwise.
     */
    fun orNull(): A? =
        when (this) {
            is Present -> identity(this.value)
            is Absent -> null
        }

    /**
     * Transforms the value with [f] and wraps the result in [Present];
     * [Absent] stays empty.
     */
    fun <B> map(f: (A) -> B): OptionalValue<B> =
        flatMap { a -> some(f.invoke(a)) }

    /**
     * Transforms the value with [f] and returns the result as-is;
     * [Absent] stays empty.
     */
    fun <B> flatMap(f: (A) -> HigherKind<Any, B>): OptionalValue<B> =
        when (this) {
            is Absent -> this
            is Present -> f(this.value) as OptionalValue<B>
        }

    /**
     * Applies the function held by [ff] to the value held by this one;
     * the result is empty if either of them is empty.
     */
    fun <B> ap(ff: HigherKind<Any, (A) -> B>): OptionalValue<B> =
        (ff as OptionalValue<(A) -> B>).flatMap { f -> map(f) }

    /**
     * Formats the contents according to the given [ValueFormatter]
     * in the form of `Some(<contents>)`, or returns `None`.
     */
    fun format(SA: ValueFormatter<A>): String =
        when (this) {
            is Absent -> "None"
            is Present -> "Some(${SA.format(this.value)})"
        }
}
