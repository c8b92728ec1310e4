// Stand-in for arrow-core 0.x's Functor typeclass (Arrow 0.x is not served; later Arrow has no
// typeclasses), under the name the tree's copies use (o/Comonad.kt, whose `fx` property holds it; o/Traverse.kt): the map-capable
// typeclass over a type constructor F (cf. stubs/o/Kind.kt). No member of it is called.
package o

interface Functor<F>
