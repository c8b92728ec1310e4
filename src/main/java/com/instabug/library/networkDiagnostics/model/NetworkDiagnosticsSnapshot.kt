package com.instabug.library.networkDiagnostics.model

import java.util.Date

/** One day's request counts; a new counter starts on today's date (the SDK's day clock). */
data class NetworkDiagnosticsCounters(
    val date: Date = com.instabug.library.util.e.a.a(),
    val succeededRequests: Int = 0,
    val failedRequests: Int = 0,
)

val NetworkDiagnosticsCounters.totalRequests: Int
    get() = succeededRequests + failedRequests

/** Today's counters and the previous day's, which are the ones reported. */
data class NetworkDiagnosticsSnapshot(
    val current: NetworkDiagnosticsCounters,
    val previous: NetworkDiagnosticsCounters,
)
