// Stand-in for arrow-core 0.x's ListK (Arrow 0.x is not served), under the names the tree's copy of
// its flatten lambda uses (o/MediaItemFlattener.kt): IterableKind is an Iterable that is a Kind
// (stubs/o/Kind.kt), ListKind the list wrapper (ListK), ListSequencing.sequence wraps a plain list
// as a ListKind (Arrow's k()).
package o

interface IterableKind<out A> : Iterable<A>, Kind<Any, A>

class ListKind<out A>(private val list: List<A>) : List<A> by list, IterableKind<A>

object ListSequencing {
    @JvmStatic
    fun <A> sequence(list: List<A>): ListKind<A> = ListKind(list)
}
