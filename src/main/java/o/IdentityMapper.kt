package o

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1 as majorAxisDistance
/**
 * Key function that returns its argument unchanged, so items are compared by themselves.
 */
object IdentityMapper : Lambda<Any?>(1), majorAxisDistance<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
