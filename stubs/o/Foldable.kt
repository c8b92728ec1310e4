// Stand-in for arrow-core 0.x's Foldable typeclass (Arrow 0.x is not served; later Arrow has no
// typeclasses), under the name the tree's copies use (o/Traverse.kt, o/Codec.kt): the foldable
// typeclass over a type constructor F (cf. stubs/o/Kind.kt). No member of it is called.
package o

interface Foldable<F>
