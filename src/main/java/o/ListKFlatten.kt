/*
 * Flattens a kind of iterables into one list and sequences it; any other kind fails the cast.
 */
package o

object ListKFlatten: (Kind<Any?, Any?>) -> ListKind<Any?> {
    override fun invoke(value: Kind<Any?, Any?>): ListKind<Any?> {
        return ListSequencing.sequence((value as IterableKind<Iterable<Any?>>).flatten())
    }
}
