package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import org.json.JSONException
import java.io.InputStream

/**
 * Reads the lines of a trace from [traceStream], skips blank ones and aggregates
 * the rest into a result pair.
 */
internal class TraceParser {

    /**
     * Java callers can omit both limits; the defaults are read from the provider on every call.
     */
    @JvmOverloads
    @Throws(JSONException::class)
    fun parseTrace(
        traceStream: InputStream,
        message: String,
        exception: String,
        threadsLimit: Int = CommonsLocator.threadingLimitsProvider.a(),
        framesLimit: Int = CommonsLocator.threadingLimitsProvider.b(),
    ) = AnrThreadsBuilder(threadsLimit, framesLimit, message, exception).apply {
        // Blank blocks are dropped before becoming ThreadInfo; the rest are added in stream order.
        ThreadDumpReader()
            .readThreads(traceStream)
            .filterNot(String::isBlank)
            .map(::ThreadInfo)
            .forEach { addThread(it) }
    }.buildReport()
}
