/*
 * Error callback for a file and IOException that rethrows the given exception.
 */
package o

import java.io.File
import java.io.IOException

object RethrowingHandler : (File, IOException) -> Nothing {
  override fun invoke(file: File, exception: IOException): Nothing {
    throw exception
  }
}
