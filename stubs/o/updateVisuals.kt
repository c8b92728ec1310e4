// Stand-in for arrow-core's function helpers (Arrow 0.x is not served), under the name the tree's
// copies of Arrow's Function1 use (app/Transform.kt, app/TransformIdentityFunction.kt): identity
// and compose.
package o

import kotlin.jvm.functions.Function1 as JvmFunction1

object updateVisuals {
    /** Arrow's identity: returns its argument. */
    @JvmStatic
    fun <A> values(a: A): A = a

    /** Arrow's compose: a function that applies g, then f to g's result. */
    @JvmStatic
    fun <P1, IP, R> InstrumentAction(f: JvmFunction1<IP, R>, g: (P1) -> IP): JvmFunction1<P1, R> =
        object : JvmFunction1<P1, R> {
            override fun invoke(p1: P1): R = f.invoke(g(p1))
        }
}
