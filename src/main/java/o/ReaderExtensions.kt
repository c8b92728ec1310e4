package o

import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.URL

/**
 * Calls [action] function with every line read in this reader before the end of the stream.
 *
 * The reader is closed afterwards.
 */
fun Reader.eachLine(action: (String) -> Unit) {
  (if (this is BufferedReader) this else BufferedReader(this, 8192)).use { reader ->
    for (line in reader.linesOf) {
      // If action throws, use still closes the reader, and the lines already read stay consumed.
      action(line)
    }
  }
}

/**
 * Reads this reader content as a list of lines.
 *
 * Do not use this function for huge files.
 */
fun Reader.readLinesList(): List<String> {
  // Every line is held in memory at once; eachLine closes the reader when done.
  val result = ArrayList<String>()
  eachLine { result.add(it) }
  return result
}

/**
 * Returns the reader lines as a [Sequence].
 */
val BufferedReader.linesOf: Sequence<String>
  get() = this.lineSequence()

/**
 * Reads this reader completely as a String and returns it.
 *
 * Do not use this function for files whose size can be large.
 */
@Throws(IOException::class)
fun Reader.readAll(): String {
  val buffer = StringWriter()
  // StringWriter needs no closing, and pipeTo leaves this reader open.
  pipeTo(buffer)
  return buffer.toString()
}

/**
 * Writes all the text to the given writer and returns the number of characters copied.
 *
 * The method does not close the writer, you should close it yourself.
 */
@Throws(IOException::class)
fun Reader.pipeTo(out: Writer, bufferSize: Int = 8192): Long {
  val buffer = CharArray(bufferSize)
  var chars = read(buffer)
  // A Long count, so copies past Int.MAX_VALUE characters do not overflow.
  var charsCopied = 0L
  // read returns -1 only at end of stream, which ends the loop.
  while (chars >= 0) {
    out.write(buffer, 0, chars)
    charsCopied += chars
    chars = read(buffer)
  }
  return charsCopied
}

/**
 * Reads everything from this URL and returns it as a byte array.
 *
 * The opened stream is closed afterwards.
 */
@Throws(IOException::class)
fun URL.fetchBytes(): ByteArray = openStream().use { it.readBytes() }
