// Stand-in for Arrow's Functor typeclass (arrow.typeclasses.Functor; Arrow is not served), under the
// name the tree's copies of Arrow's typeclasses in o/ use: written for the first commit's o/Comonad.kt,
// whose `fx` property holds it. No caller uses a member of it, so it holds none (cf. stubs/o/Kind.kt).
package o

interface Functor<F>
