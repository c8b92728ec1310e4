/*
 * Wraps a non-null input as right, and a null input as fallback's result as left.
 */
package o

class RightOrElseSupplier(private val fallback: () -> Any) : (Any?) -> asBinder<*, *> {
  override fun invoke(o: Any?): asBinder<*, *> = o.rightOrElse { fallback() }
}
