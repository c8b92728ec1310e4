package com.instabug.library.networkDiagnostics.configuration

/** Whether the SDK counts its own network outcomes for the diagnostics callback. */
interface NetworkDiagnosticsConfig {
    fun isNetworkDiagnosticsEnabled(): Boolean
    fun setNetworkDiagnosticsEnabled(enabled: Boolean)
}
