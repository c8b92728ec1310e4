/*
 * Interface merging Traversable and Filterable for F, adding no members of its own.
 */
package o

interface ResultSource<F> : Traversable<F>, Filterable<F>
