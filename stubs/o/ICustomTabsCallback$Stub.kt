// Stand-in for arrow-core 0.x's Function1 kind helpers (Arrow 0.x is not served), under the name
// the tree's copy of Arrow's Function1, app/Transform.kt (and TransformSelf, TransformChain), uses:
// values lifts a plain function into a Transform (Arrow's k()), InstrumentAction runs a Transform
// held as a Kind on an input (Arrow's fix() then invoke).
package o

import app.Transform
import kotlin.jvm.functions.Function1 as JvmFunction1

object `ICustomTabsCallback$Stub` {
    @JvmStatic
    fun <I, O> values(f: JvmFunction1<I, O>): Transform<I, O> = Transform(f)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <I, O> InstrumentAction(kind: Kind<Kind<Any, I>, O>, i: I): O = (kind as Transform<I, O>).f.invoke(i)
}
