/*
 * A function that passes the held Transform and the given input to
 * `ICustomTabsCallback$Stub`.InstrumentAction and returns the result.
 */
package app

import o.`ICustomTabsCallback$Stub`
import kotlin.jvm.functions.Function1

class TransformSelf<I, O> internal constructor(
    private val transform: Transform<I, O>
) : Function1<I, Any?> {

    override fun invoke(o: I): Any? = `ICustomTabsCallback$Stub`.InstrumentAction(transform, o)
}
