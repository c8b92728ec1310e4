/*
 * Combines mapping and traversal over the kind F into one interface.
 */
package o

interface FlatTraversable<F> : Mappable<F>, Traversable<F>
