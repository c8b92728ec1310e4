package app

import o.Kind as HigherKind
import kotlin.Pair as tupleOf

internal class OptionalValueAp(
    private val fb: HigherKind<Any, *>,
    private val f: (Any?) -> Any?
) : (Any?) -> OptionalValue<*> {

    /**
     * Pairs a with fb's value through tupleOf before f; an empty fb gives Absent.
     */
    override fun invoke(a: Any?): OptionalValue<*> =
        (fb as OptionalValue<*>).map { b -> f(tupleOf(a, b)) }
}
