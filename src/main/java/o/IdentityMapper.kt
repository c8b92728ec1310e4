/*
 * Returns its argument unchanged, including null; it serves as the key function for distinct
 * flows.
 */
package o

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
object IdentityMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
