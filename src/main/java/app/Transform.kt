package app

import o.`ICustomTabsCallback$Stub`
import o.asBinder
import o.Kind
import kotlin.jvm.functions.Function1
import o.updateVisuals

class Transform<I, O>(
    val f: Function1<I, O>
) : Kind<Kind<Any, I>, O> {

    fun <B> andThen(f: Function1<O, B>): Transform<I, B> =
        `ICustomTabsCallback$Stub`.values(updateVisuals.InstrumentAction(f, { i: I -> this.f.invoke(i) }))

    companion object {
        // Keeps applying f until it yields a final value instead of a new input.
        internal fun <A, I, B> resolve(
            a: A,
            i: I,
            f: Function1<A, Kind<Kind<Any, I>, asBinder<A, B>>>
        ): B {
            // Each pass hands f's result and the fixed i to InstrumentAction. An
            // asBinder.InstrumentAction result ends the loop with its valueOf(), and an
            // asBinder.valueOf result supplies the next current; both casts are unchecked.
            var current: A = a
            while (true) {
                current = when (val m = `ICustomTabsCallback$Stub`.InstrumentAction(f.invoke(current), i)) {
                    is asBinder.InstrumentAction -> return m.valueOf() as B
                    is asBinder.valueOf -> m.`$values`() as A
                }
            }
        }
    }
}
