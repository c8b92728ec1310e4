package app

import arrow.core.Either as ValueHolder
import kotlin.jvm.internal.Lambda

/**
 * Turns any value, with null accepted, into a simple ValueHolder. Lambda arity 1 matches invoke.
 */
object SimpleValueConverter : Lambda<ValueHolder<Any?, Nothing>>(1), (Any?) -> ValueHolder<Any?, Nothing> {

    override fun invoke(value: Any?): ValueHolder<Any?, Nothing> {
        return ValueHolder.Left(value)
    }
}
