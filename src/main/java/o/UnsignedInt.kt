package o

/**
 * kotlin.UInt's compiled statics (constructor-impl, box-impl), which Java cannot name, under the
 * name o/IntRangeIterator (kotlin's UIntProgressionIterator copy) calls them by. Written here.
 */
object UnsignedInt {
    /** A UInt is its Int bits, so making one changes nothing. */
    @JvmStatic
    fun of(value: Int): Int = value

    /** The boxed kotlin.UInt holding these bits. */
    @JvmStatic
    fun box(value: Int): Any = value.toUInt()
}
