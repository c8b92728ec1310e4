/*
 * Binding over containers with error type L, plus error carrying.
 */
package shared

interface DisjunctionBindable<L : Any> : Bindable<Container<out Any?, out L>>, ErrorCarrier<L>
