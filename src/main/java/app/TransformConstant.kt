/*
 * A function that ignores its argument and returns the value captured at construction.
 */
package app

import kotlin.jvm.functions.Function1
class TransformConstant internal constructor(
    private val a: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = a
}
