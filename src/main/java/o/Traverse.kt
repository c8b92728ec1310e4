/*
 * Groups Traversable, Foldable and Functor over Any? with an empty companion.
 */
package o

interface Traverse : Traversable<Any?>, Foldable<Any?>, Functor<Any?> {
    companion object
}
