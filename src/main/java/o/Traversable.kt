package o

/**
 * Arrow's Traverse typeclass over a type constructor F (arrow-core-data 0.11.0)
 * under the name o/FlatTraversable.kt, ResultSource.kt, SortedKeyStore.kt and
 * Traverse.kt extend.
 */
typealias Traversable<F> = arrow.typeclasses.Traverse<F>
