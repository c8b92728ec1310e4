/*
 * Each call returns a new iterator that reads the long array as unsigned values.
 */
package o

class LongArrayIteratorFactory internal constructor(
    private val array: LongArray
) : () -> Iterator<ULong> {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Iterator<ULong> = array.asULongArray().iterator()
}
