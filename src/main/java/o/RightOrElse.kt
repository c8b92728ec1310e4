/*
 * Wraps the input as right when predicate holds, else fallback's result as left.
 */
package o

class RightOrElse(private val predicate: (Any?) -> Boolean, private val fallback: () -> Any) : (Any?) -> asBinder<*, *> {
  override fun invoke(o: Any?): asBinder<*, *> = if (predicate(o)) newRight(o) else newLeft(fallback())
}
