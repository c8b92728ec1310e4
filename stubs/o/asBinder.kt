// Stand-in for arrow-core 0.x's Either (Arrow 0.x is not served), under the names the tree's copy
// of Arrow's Function1 (app/Transform.kt's resolve, its tailRecM step) uses: valueOf is Left (the
// next input, read with $values()), InstrumentAction is Right (the final value, read with valueOf()).
// Like Arrow's Either it is a Kind (EitherOf, which o/onPostMessage.kt casts back); its companion's
// `$values`/values build a Left/Right and `$values`(f) maps the Right (Arrow's Either.left/right and map,
// as o/onPostMessage.kt calls them).
package o

sealed class asBinder<out A, out B> : Kind<Kind<Any, A>, B> {
    /** Left: holds a value of the first type. */
    class valueOf<out A>(private val a: A) : asBinder<A, Nothing>() {
        fun `$values`(): A = a
    }

    /** Right: holds a value of the second type. */
    class InstrumentAction<out B>(private val b: B) : asBinder<Nothing, B>() {
        fun valueOf(): B = b
    }

    /** Arrow's map: applies f to a Right's value; a Left is returned as it is. */
    fun <C> `$values`(f: (B) -> C): asBinder<A, C> =
        when (this) {
            is InstrumentAction -> InstrumentAction(f(valueOf()))
            is valueOf -> this
        }

    companion object {
        /** Arrow's Either.left. */
        @JvmStatic
        fun <A> `$values`(a: A): asBinder<A, Nothing> = valueOf(a)

        /** Arrow's Either.right. */
        @JvmStatic
        fun <B> values(b: B): asBinder<Nothing, B> = InstrumentAction(b)
    }
}
