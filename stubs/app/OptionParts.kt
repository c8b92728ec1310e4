// Stand-in for the parts of arrow-core's Option that the tree's copy, app/OptionalValue.kt, names
// but no file defines, in the copy's own shapes (Arrow 0.11.0's differ): its two cases Some and None
// (here Present and Absent), its Show typeclass (here ValueFormatter) and its Eval (Evaluation).
// Arrow's identity is the served arrow.core.identity.
package app

/** The case that holds a value (Arrow's Some). */
data class Present<out T>(val value: T) : OptionalValue<T>() {
    override fun isEmpty(): Boolean = false
}

/** The empty case (Arrow's None). */
object Absent : OptionalValue<Nothing>() {
    override fun isEmpty(): Boolean = true

    override fun toString(): String = "None"
}

/** Arrow's Show: the text form of a value; the default one uses toString. */
interface ValueFormatter<in A> {
    fun format(a: A): String

    companion object {
        @JvmStatic
        fun <A> defaultFormatter(): ValueFormatter<A> = object : ValueFormatter<A> {
            override fun format(a: A): String = a.toString()
        }
    }
}

/** Arrow's Eval, the lazy value OptionalValue's foldRight passes along (app/OptionalValueThunk); no member of it is used. */
abstract class Evaluation
