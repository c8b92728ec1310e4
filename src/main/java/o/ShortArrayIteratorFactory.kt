/*
 * Each call returns a new iterator that reads the short array as unsigned values.
 */
package o

class ShortArrayIteratorFactory internal constructor(
    private val array: ShortArray
) : () -> Iterator<UShort> {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Iterator<UShort> = array.asUShortArray().iterator()
}
