/*
 * Identical to ProxyWrapFunction: f runs immediately and its result is wrapped in a ValueHolder.
 */
package o

class ProxyWrapFunctionCopy(private val f: (Any?) -> Any?) : (Any?) -> ValueHolder<Any?> {
    override fun invoke(value: Any?): ValueHolder<Any?> = f(value).let { result -> ValueHolder { result } }
}
