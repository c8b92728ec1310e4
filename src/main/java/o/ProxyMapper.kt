/*
 * Function object that wraps any value through WrappedProxy.of.
 */
package o

object ProxyMapper : (Any?) -> WrappedProxy {
    override fun invoke(value: Any?): WrappedProxy {
        return WrappedProxy.of(value)
    }
}
