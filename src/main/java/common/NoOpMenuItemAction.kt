package common

/**
 * Shared stateless action for callers needing a builder callback.
 */
object NoOpMenuItemAction : (ConfigBuilder) -> Unit {
    // Intentionally does nothing.
    override fun invoke(item: ConfigBuilder) {
    }
}
