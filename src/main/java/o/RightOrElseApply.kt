/*
 * Wraps the input as right if predicate holds, else fallback(input) as left.
 */
package o

class RightOrElseApply(private val predicate: (Any?) -> Boolean, private val fallback: (Any?) -> Any) : (Any?) -> asBinder<*, *> {
  override fun invoke(o: Any?): asBinder<*, *> = if (predicate(o)) newRight(o) else newLeft(fallback(o))
}
