package app

import o.majorAxisDistance

object TransformIdentity : majorAxisDistance<Any?, Any?> {

    /**
     * Returns its argument unchanged, including null.
     */
    override fun invoke(o: Any?): Any? = o
}
