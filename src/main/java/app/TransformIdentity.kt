/*
 * A function that returns its argument unchanged, including null.
 */
package app

import kotlin.jvm.functions.Function1
object TransformIdentity : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = o
}
