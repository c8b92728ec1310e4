/*
 * A one-argument function object that removes one level of nesting from a kinded value by calling
 * flatten on the captured Monad.
 */
package o


import kotlin.jvm.internal.Lambda

private typealias HigherKind = Kind<Any?, Any?>
private typealias Flattener = arrow.typeclasses.Monad<Any?>

// Flattens each traversed value with the captured flattener.
internal class FlatTraversableValues1(private val outer: FlatTraversable<*>, private val receiver: HigherKind, private val f: (Any?) -> Any?, private val flattener: Flattener) : Lambda<HigherKind>(1), (HigherKind) -> HigherKind {
  // The cast treats the value as a kind of kinds so that flatten applies.
  override fun invoke(value: HigherKind): HigherKind = flattener.run { (value as Kind<Any?, HigherKind>).flatten() }
}
