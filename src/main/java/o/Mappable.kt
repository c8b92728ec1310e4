package o

/**
 * Empty base named by o/MappableResult, MappableSpec, MappableTarget, Comonad.kt and FlatTraversable.kt
 * (the map-capable typeclass over a type constructor F, cf. stubs/o/Kind.kt); the first commit does not
 * hold it and no member of it is used.
 */
interface Mappable<F>
