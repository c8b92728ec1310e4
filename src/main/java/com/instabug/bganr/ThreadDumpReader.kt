/*
 * Lazily splits an Android ANR trace stream into one text block per thread. Lines before the
 * "DALVIK THREADS (n):" header are skipped and reading stops at the "----- end n -----" marker.
 * Each remaining line is appended to the shared builder, and processLine emits and clears it at
 * every blank line. The returned sequence can be iterated only once.
 */
package com.instabug.bganr

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class ThreadDumpReader {
    private val threadBlockBuilder = StringBuilder()

    fun readThreads(traceStream: InputStream): Sequence<String> {
        return sequence {
            // `use` closes the reader and the underlying stream when iteration finishes or fails.
            BufferedReader(InputStreamReader(traceStream, Charsets.UTF_8), 8192).use {
                it.lineSequence()
                    .dropWhile { line -> !line.matches(Regex("DALVIK THREADS \\(\\d*\\):")) }
                    .takeWhile { line -> !line.matches(Regex("----- end \\d* -----")) }
                    .filterNot { line -> line.matches(Regex("DALVIK THREADS \\(\\d*\\):")) }
                    .onEach { line -> threadBlockBuilder.append(line).append('\n') }
                    .forEach { line -> processLine(line) }
            }
        }.constrainOnce()
    }

    // A blank line closes the current thread block: emit it and start a new one.
    private suspend fun SequenceScope<String>.processLine(line: String) {
        // The blank line itself was already appended, so every emitted block ends with an empty
        // line.
        if (line.isNotBlank())
            return
        yield(threadBlockBuilder.toString())
        threadBlockBuilder.setLength(0)
    }
}
