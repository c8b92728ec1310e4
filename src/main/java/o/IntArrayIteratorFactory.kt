/*
 * Each call returns a new iterator that reads the int array as unsigned values.
 */
package o

class IntArrayIteratorFactory internal constructor(
    private val array: IntArray
) : () -> Iterator<UInt> {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Iterator<UInt> = array.asUIntArray().iterator()
}
