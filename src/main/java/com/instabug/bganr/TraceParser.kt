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
        threadsLimit: Int = CommonsLocator.getThreadingLimitsProvider().provideThreadsLimit(),
        framesLimit: Int = CommonsLocator.getThreadingLimitsProvider().provideFramesLimit(),
    ) = TraceAggregator(threadsLimit, framesLimit, message, exception).apply {
        // Blank lines are dropped before becoming TraceLine; the rest are added in stream order.
        TraceReader()
            .read(traceStream)
            .filterNot(String::isBlank)
            .map(::TraceLine)
            .forEach { add(it) }
    }.build()
}
