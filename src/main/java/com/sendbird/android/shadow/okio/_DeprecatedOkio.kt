/*
 * Exposes Okio's file, stream, path and socket adapters as plain methods on a singleton object,
 * for callers that cannot use Kotlin extension functions. Each method passes its argument to the
 * matching okio extension or top-level function and returns that result unchanged. No state is
 * kept between calls.
 */
package com.sendbird.android.shadow.okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path
import okio.*

object `_DeprecatedOkio` {
    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink {
        return file.appendingSink()
    }

    fun buffer(sink: Sink): BufferedSink {
        return sink.buffer()
    }

    fun buffer(source: Source): BufferedSource {
        return source.buffer()
    }

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink {
        return file.sink()
    }

    fun sink(outputStream: OutputStream): Sink {
        return outputStream.sink()
    }

    @Throws(IOException::class)
    fun sink(path: Path, vararg options: OpenOption /* = java.nio.file.OpenOption... */): Sink {
        return path.sink(*options)
    }

    @Throws(IOException::class)
    fun sink(socket: Socket): Sink {
        return socket.sink()
    }

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source {
        return file.source()
    }

    fun source(inputStream: InputStream): Source {
        return inputStream.source()
    }

    @Throws(IOException::class)
    fun source(path: Path, vararg options: OpenOption /* = java.nio.file.OpenOption... */): Source {
        return path.source(*options)
    }

    @Throws(IOException::class)
    fun source(socket: Socket): Source {
        return socket.source()
    }

    fun blackhole(): Sink {
        return blackholeSink()
    }
}
