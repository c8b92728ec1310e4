package o

/**
 * Arrow's FunctorFilter typeclass over a type constructor F (arrow-core-data 0.11.0)
 * under the name o/ResultSource.kt extends.
 */
typealias Filterable<F> = arrow.typeclasses.FunctorFilter<F>
