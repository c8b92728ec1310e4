// Stand-in for arrow-core 0.x's Either (Arrow 0.x is not served), under the names the tree's copy
// of Arrow's Function1 (app/Transform.kt's resolve, its tailRecM step) uses: valueOf is Left (the
// next input, read with $values()), InstrumentAction is Right (the final value, read with valueOf()).
package o

sealed class asBinder<out A, out B> {
    /** Left: holds a value of the first type. */
    class valueOf<out A>(private val a: A) : asBinder<A, Nothing>() {
        fun `$values`(): A = a
    }

    /** Right: holds a value of the second type. */
    class InstrumentAction<out B>(private val b: B) : asBinder<Nothing, B>() {
        fun valueOf(): B = b
    }
}
