package o

class ReduceFunction internal constructor(
    private val thisRun: Combiner,
    private val thisAltSum: FoldValue,
    private val ft: Traversable
) : (FoldValue, LazyValue) -> LazyValue.Thunk {
    override fun invoke(
        v: FoldValue,
        acc: LazyValue
    ): LazyValue.Thunk = LazyValue.of {
        // This thunk is built but never passed on.
        { acc.value() as FoldValue }
        // This last expression is the thunk's result, whatever v and acc hold.
        thisRun.result()
    }
}
