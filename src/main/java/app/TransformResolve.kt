/*
 * Binds a start value and a step function, so invoking it with an input runs Transform.resolve
 * from that start value with that input.
 */
package app

import o.asBinder
import o.Kind
import kotlin.jvm.functions.Function1

class TransformResolve internal constructor(
    private val a: Any?,
    private val f: Function1<Any?, Kind<Kind<Any, Any?>, asBinder<Any?, Any?>>>
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = Transform.resolve(a, o, f)
}
