package app

import o.Kind as HigherKind
import kotlin.Pair

internal class OptionalValueAp(
    private val fb: HigherKind<Any, *>,
    private val f: (Any?) -> Any?
) : (Any?) -> OptionalValue<*> {

    /**
     * Pairs a with fb's value through Pair before f; an empty fb gives Absent.
     */
    override fun invoke(a: Any?): OptionalValue<*> =
        (fb as OptionalValue<*>).map { b -> f(Pair(a, b)) }
}
