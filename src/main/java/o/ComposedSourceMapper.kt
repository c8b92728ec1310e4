package o

class ComposedSourceMapper internal constructor(
    private val outer: PairCombining<Any?>,
    private val f: (Any?) -> Any?,
    private val fa: Wrapped,
    private val fb: Wrapped
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val pair = f(input) as Pair<*, *>
        val actionA = pair.first
        val actionB = pair.second
        return outer.mapper().combine(applyTo(unwrap(fa), actionA), applyTo(unwrap(fb), actionB))
    }
}
