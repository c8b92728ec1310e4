package app

/**
 * Int arithmetic wraps on overflow: result 2 with hash 5 gives 67.
 */
class DumpValuesLambda internal constructor(private val containerHasher: ContainerHasher<Any?>) : (Int, Any?) -> Int {
    // Combines the running hash with the element hasher's hash
    override operator fun invoke(result: Int, element: Any?): Int =
        result * 31 + containerHasher.elementHasher().run { element.hash() }
}
