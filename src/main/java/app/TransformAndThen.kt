package app

import kotlin.jvm.functions.Function1 as majorAxisDistance

class TransformAndThen<I, O> internal constructor(
    private val transform: Transform<I, O>
) : majorAxisDistance<majorAxisDistance<O, Any?>, Transform<I, Any?>> {

    /**
     * Exposes andThen as a function value, so it can go where majorAxisDistance is expected.
     */
    override fun invoke(f: majorAxisDistance<O, Any?>): Transform<I, Any?> = transform.andThen(f)
}
