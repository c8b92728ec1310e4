package app

import kotlin.jvm.internal.Lambda

/**
 * Wraps any value, with null accepted, in a composite ValueHolder.
 */
object CompositeValueConverter : Lambda<ValueHolder>(1), (Any?) -> ValueHolder {

    override fun invoke(value: Any?): ValueHolder {
        return ValueHolder.Composite.wrap(value)
    }
}
