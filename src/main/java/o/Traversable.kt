package o

/**
 * Empty base named by o/FlatTraversable.kt, ResultSource.kt and Traverse.kt (Arrow's Traverse
 * typeclass over a type constructor F, cf. stubs/o/Kind.kt); the first commit does not hold it and
 * no member of it is used.
 */
interface Traversable<F>
