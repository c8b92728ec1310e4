package com.instabug.library.networkDiagnostics.caching

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsSnapshot

/** Where the diagnostics counters outlive the process: load what was saved, save, clear. */
interface NetworkDiagnosticsCache {
    fun load(): NetworkDiagnosticsSnapshot?
    fun save(snapshot: NetworkDiagnosticsSnapshot)
    fun clear()
}
