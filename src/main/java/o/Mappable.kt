package o

/**
 * Empty base named by o/MappableResult, MappableSpec, MappableTarget, Comonad.kt and FlatTraversable.kt
 * (the map-capable typeclass over a type constructor F, cf. stubs/o/Kind.kt); no member of it
 * is used.
 */
interface Mappable<F>
