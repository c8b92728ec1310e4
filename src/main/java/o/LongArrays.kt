package o

/**
 * Written for its caller o/LongArrayList: the static helpers of Kotlin's ULongArray
 * it calls, over the long[] that stores a ULongArray's values. length is its element count, wrap
 * takes a long[] as a ULongArray's storage as it is, set stores a value at an index, and box gives
 * the array as a ULongArray object.
 */
@OptIn(ExperimentalUnsignedTypes::class)
object LongArrays {
    @JvmStatic
    fun length(storage: LongArray): Int = storage.asULongArray().size

    @JvmStatic
    fun wrap(storage: LongArray): LongArray = storage

    @JvmStatic
    fun set(storage: LongArray, index: Int, value: Long) {
        storage.asULongArray()[index] = value.toULong()
    }

    @JvmStatic
    fun box(storage: LongArray): Any = storage.asULongArray()
}
