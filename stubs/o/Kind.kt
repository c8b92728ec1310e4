// Arrow's arrow.Kind (arrow-core-data 0.11.0) under the name the tree's
// copies of Arrow's typeclasses in o/ use: the marker of a type constructor F applied to A.
package o

typealias Kind<F, A> = arrow.Kind<F, A>
