package app

import kotlin.jvm.internal.Lambda

/**
 * Turns any value, with null accepted, into a simple ValueHolder. Lambda arity 1 matches invoke.
 */
object SimpleValueConverter : Lambda<ValueHolder>(1), (Any?) -> ValueHolder {

    override fun invoke(value: Any?): ValueHolder {
        return ValueHolder.Simple.from(value)
    }
}
