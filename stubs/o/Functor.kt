// Arrow's Functor typeclass (arrow-core-data 0.11.0) under the name the
// tree's copies use (o/Comonad.kt, whose `fx` property holds it; o/Traverse.kt).
package o

typealias Functor<F> = arrow.typeclasses.Functor<F>
