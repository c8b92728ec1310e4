// Arrow's ListK (arrow-core-data 0.11.0) under the names the tree's copy of
// its flatten lambda uses (o/ListKFlatten.kt): ListKind is ListK, ListSequencing.sequence wraps
// a plain list as one (Arrow's k()); IterableKind, an Iterable that is a Kind (stubs/o/Kind.kt), is
// the tree's own cast target and no Arrow type.
package o

import arrow.core.k

interface IterableKind<out A> : Iterable<A>, Kind<Any, A>

typealias ListKind<A> = arrow.core.ListK<A>

object ListSequencing {
    @JvmStatic
    fun <A> sequence(list: List<A>): ListKind<A> = list.k()
}
