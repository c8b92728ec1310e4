/*
 * Runs f immediately and wraps its result in a ValueHolder.
 */
package o

class ProxyWrapFunction(private val f: (Any?) -> Any?) : (Any?) -> ValueHolder<Any?> {
    override fun invoke(value: Any?): ValueHolder<Any?> = f(value).let { result -> ValueHolder { result } }
}
