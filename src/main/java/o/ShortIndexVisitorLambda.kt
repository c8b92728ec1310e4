package o

/** Block that leaves the given [ShortIndexVisitor] unchanged. */
object ShortIndexVisitorLambda : (ShortIndexVisitor) -> Unit {
    /**
     * The body is empty, so passing this block leaves the visitor exactly as it was.
     */
    override fun invoke(visitor: ShortIndexVisitor) {
    }
}
