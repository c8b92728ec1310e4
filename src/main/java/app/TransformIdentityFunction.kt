/*
 * A function that passes its argument to updateVisuals.values and returns whatever that yields.
 */
package app

import kotlin.jvm.functions.Function1
import o.updateVisuals

object TransformIdentityFunction : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = updateVisuals.values(o)
}
