/*
 * Compares two values with Kotlin ==, so two nulls count as equal and non-null values use equals.
 */
package o

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

object ObjectEqualityHelper : Lambda<Boolean>(2), Function2<Any?, Any?, Boolean> {
    override fun invoke(first: Any?, second: Any?): Boolean {
        return first == second
    }
}
