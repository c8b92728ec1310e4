/*
 * Each call returns a new iterator that reads the byte array as unsigned values.
 */
package o

class ByteArrayIteratorFactory internal constructor(
    private val array: ByteArray
) : () -> Iterator<UByte> {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Iterator<UByte> = array.asUByteArray().iterator()
}
