package app

import arrow.core.Either as ValueHolder
import kotlin.jvm.internal.Lambda

/**
 * Gives the same result as CompositeValueConverter, through ValueHolder.Composite.wrap.
 */
object BaseCompositeValueConverter : Lambda<ValueHolder<Nothing, Any?>>(1), (Any?) -> ValueHolder<Nothing, Any?> {

    override fun invoke(value: Any?): ValueHolder<Nothing, Any?> {
        return ValueHolder.Right(value)
    }
}
