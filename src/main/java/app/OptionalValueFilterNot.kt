/*
 * Wraps the input in a present value when the predicate rejects it, otherwise returns empty.
 */
package app

internal class OptionalValueFilterNot(private val predicate: (Any?) -> Boolean) :
    (Any?) -> OptionalValue<*> {

    override fun invoke(a: Any?): OptionalValue<*> =
        if (!predicate(a)) OptionalValue.some(a) else OptionalValue.none<Any?>()
}
