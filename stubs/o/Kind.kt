// Stand-in for arrow-core's arrow.Kind (Arrow is not served), under the name the tree's copies of
// Arrow's typeclasses in o/ use: the marker of a type constructor F applied to A.
package o

interface Kind<out F, out A>
