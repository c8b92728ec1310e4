/*
 * Zero-argument function object that returns null on every call.
 */
package o

object NullSupplier : () -> Nothing? {
  override fun invoke(): Nothing? = null
}
