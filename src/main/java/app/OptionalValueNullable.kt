/*
 * Applies f and wraps the result, returning empty when f gives null.
 */
package app

internal class OptionalValueNullable(private val f: (Any?) -> Any?) :
    (Any?) -> OptionalValue<*> {

    override fun invoke(a: Any?): OptionalValue<*> =
        OptionalValue.fromNullable(f(a))
}
