/*
 * A combiner of sorted key maps that also supplies a combiner for their values.
 */
package o

interface MapCallback<A : kotlin.Comparable<A>, B> : Combiner<SortedKeyMap<A, B>> {
    fun valueCombiner(): Combiner<B>
}
