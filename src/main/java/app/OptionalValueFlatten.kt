/*
 * Applies f and rebuilds its result as a fresh present or empty value, so the value held is kept
 * and emptiness is preserved.
 */
package app

internal class OptionalValueFlatten(private val f: (Any?) -> OptionalValue<*>) :
    (Any?) -> OptionalValue<*> {

    override fun invoke(a: Any?): OptionalValue<*> =
        when (val option = f(a)) {
            is Absent -> OptionalValue.none<Any?>()
            is Present -> OptionalValue.some(option.value)
        }
}
