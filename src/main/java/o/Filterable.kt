package o

/**
 * Empty base named by o/ResultSource.kt (Arrow's filter-capable typeclass over a type constructor F,
 * cf. stubs/o/Kind.kt); the first commit does not hold it and no member of it is used.
 */
interface Filterable<F>
