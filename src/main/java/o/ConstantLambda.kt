package o

/**
 * A [ValueMapper] that ignores its input and always returns [value].
 */
class ConstantLambda(private val value: Any?) : (Any?) -> Any? {
    /**
     * The input is never read, so every input, null included, gives the same value.
     */
    override fun invoke(p1: Any?): Any? = value
}
