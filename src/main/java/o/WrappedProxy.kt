package o

/**
 * Written for o/ProxyMapper, its one caller: the value handed to [of], wrapped.
 */
class WrappedProxy private constructor(val value: Any?) {
    companion object {
        @JvmStatic
        fun of(value: Any?): WrappedProxy = WrappedProxy(value)
    }
}
