package app

import kotlin.jvm.functions.Function1

class TransformAndThen<I, O> internal constructor(
    private val transform: Transform<I, O>
) : Function1<Function1<O, Any?>, Transform<I, Any?>> {

    /**
     * Exposes andThen as a function value, so it can go where Function1 is expected.
     */
    override fun invoke(f: Function1<O, Any?>): Transform<I, Any?> = transform.andThen(f)
}
