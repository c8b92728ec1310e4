/*
 * Runs the callback for each file error and throws TerminateException for that file only when it
 * returns TERMINATE.
 */
package o

import java.io.File
import java.io.IOException
import kotlin.io.OnErrorAction

class TerminatingErrorHandler(
  private val onError: (File, IOException) -> OnErrorAction
) : (File, IOException) -> Unit {
  override fun invoke(f: File, e: IOException) {
    if (onError(f, e) == OnErrorAction.TERMINATE) {
      throw TerminateException(f)
    }
  }
}
