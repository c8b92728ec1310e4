/*
 * Runs the held transform's function on the input and feeds its output to f. It then passes f's
 * result, together with the original input, to `ICustomTabsCallback$Stub`.InstrumentAction.
 */
package app

import o.`ICustomTabsCallback$Stub`
import o.Kind
import kotlin.jvm.functions.Function1

class TransformChain<I, O> internal constructor(
    private val transform: Transform<I, O>,
    private val f: Function1<O, Kind<Kind<Any, I>, Any?>>
) : Function1<I, Any?> {

    override fun invoke(o: I): Any? = `ICustomTabsCallback$Stub`.InstrumentAction(f.invoke(transform.f.invoke(o)), o)
}
