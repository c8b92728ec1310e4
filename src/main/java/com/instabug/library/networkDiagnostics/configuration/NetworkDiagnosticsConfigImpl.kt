/*
 * Keeps the network-diagnostics enabled flag in a property delegated to a corePref preference, and
 * reads and writes it through the NetworkDiagnosticsConfig getter and setter.
 */
package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.sharedpreferences.corePref

internal class NetworkDiagnosticsConfigImpl : NetworkDiagnosticsConfig {

    private val enabledPreference =
        corePref("network_diagnostics_callback", true)
    /**
     * JvmName gives the setter a different JVM name, so it does not clash with
     * setNetworkDiagnosticsEnabled.
     */
    @set:JvmName("storeNetworkDiagnosticsEnabled") private var networkDiagnosticsEnabled by enabledPreference

    override fun isNetworkDiagnosticsEnabled(): Boolean {
        return networkDiagnosticsEnabled
    }

    override fun setNetworkDiagnosticsEnabled(enabled: Boolean) {
        networkDiagnosticsEnabled = enabled
    }
}
