package shared

// Runs the block in the scope and hands its result back to the scope
fun <F> filterBindingBlock(
    c: suspend FilterScope<F>.() -> Any?
): suspend FilterScope<F>.() -> Any? = {
    returnValue(c())
}
