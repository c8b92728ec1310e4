package app

import o.asBinder
import o.Kind as extraCallbackWithResult
import kotlin.jvm.functions.Function1 as majorAxisDistance

class TransformResolve internal constructor(
    private val a: Any?,
    private val f: majorAxisDistance<Any?, extraCallbackWithResult<extraCallbackWithResult<Any, Any?>, asBinder<Any?, Any?>>>
) : majorAxisDistance<Any?, Any?> {

    /**
     * Defers Transform.resolve until the input arrives; a and f stay fixed from construction.
     */
    override fun invoke(o: Any?): Any? = Transform.resolve(a, o, f)
}
