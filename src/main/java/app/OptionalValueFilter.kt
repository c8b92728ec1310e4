/*
 * Wraps the input in a present value when the predicate accepts it, otherwise returns empty.
 */
package app

internal class OptionalValueFilter(private val predicate: (Any?) -> Boolean) :
    (Any?) -> OptionalValue<*> {

    override fun invoke(a: Any?): OptionalValue<*> =
        if (predicate(a)) OptionalValue.some(a) else OptionalValue.none<Any?>()
}
