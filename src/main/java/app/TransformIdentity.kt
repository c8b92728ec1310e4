package app

import kotlin.jvm.functions.Function1 as majorAxisDistance
object TransformIdentity : majorAxisDistance<Any?, Any?> {

    /**
     * Returns its argument unchanged, including null.
     */
    override fun invoke(o: Any?): Any? = o
}
