package app

import kotlin.jvm.internal.Lambda

/**
 * Gives the same result as CompositeValueConverter, through ValueHolder.Composite.wrap.
 */
object BaseCompositeValueConverter : Lambda<ValueHolder>(1), (Any?) -> ValueHolder {

    override fun invoke(value: Any?): ValueHolder {
        return ValueHolder.Composite.wrap(value)
    }
}
