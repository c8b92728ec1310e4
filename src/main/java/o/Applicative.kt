package o

import arrow.core.Eval
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.typeclasses.Apply

interface Applicative : Apply<Any?> {

    override fun <A, B> Kind<Any?, A>.apEval(ff: Eval<Kind<Any?, (A) -> B>>): Eval<Kind<Any?, B>> {
        // The cast assumes every Kind reaching here is an Option; any other kind throws
        // ClassCastException.
        val value = this as Option<A>
        // None short-circuits; a valid value is fed to the function held in ff.
        return when (value) {
            is None -> Eval.now(None)
            is Some -> {
                val a = value.t
                ff.map { vf -> (vf as Option<(A) -> B>).map { it(a) } }
            }
        }
    }
}
