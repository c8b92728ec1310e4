// Arrow's Foldable typeclass (arrow-core-data 0.11.0) under the name the
// tree's copies use (o/Traverse.kt, o/Codec.kt).
package o

typealias Foldable<F> = arrow.typeclasses.Foldable<F>
