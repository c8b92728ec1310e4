package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback

/** Counts the SDK's succeeded and failed requests per day and reports a bad day to a callback. */
interface NetworkDiagnosticsManager {
    fun clearCache()
    fun loadCachedDiagnostics()
    fun onRequestSucceeded()
    fun onRequestFailed()
    fun reportDiagnostics(callback: NetworkDiagnosticsCallback)
}
