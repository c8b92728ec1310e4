package app

import arrow.core.Either as ValueHolder
import kotlin.jvm.internal.Lambda

/**
 * Wraps any value, with null accepted, in a composite ValueHolder.
 */
object CompositeValueConverter : Lambda<ValueHolder<Nothing, Any?>>(1), (Any?) -> ValueHolder<Nothing, Any?> {

    override fun invoke(value: Any?): ValueHolder<Nothing, Any?> {
        return ValueHolder.Right(value)
    }
}
