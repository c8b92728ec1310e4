package o

import java.io.File

/** Returns the name of this file excluding the extension, which is everything after the last dot. */
fun File.baseName(): String = name.substringBeforeLast(".")

/** Recursively deletes this abstract path, bottom up, and goes on past failures. Returns `true` if the files get deleted successfully. */
fun File.deleteTree(): Boolean {
  var result = true
  for (child in walkBottomUp()) {
    // A child already gone counts as deleted; evaluating delete before && result keeps deleting
    // after a failure.
    result = (child.delete() || !child.exists()) && result
  }
  return result
}
