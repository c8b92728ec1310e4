package o

/**
 *  A [ValueMapper] that returns `false` for a null input and otherwise the Boolean result of [mapper].
 */
class NullableMapLambda(private val mapper: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null or non-Boolean result from mapper throws instead of falling back to false.
        return p1?.let { mapper(it) as Boolean } ?: false
    }
}
