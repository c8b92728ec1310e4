/*
 * Exposes two constant key-and-default pairs for diagnostics settings through one shared instance,
 * which callers read via the getters.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;

import kotlin.TuplesKt;

public final class DiagnosticsFlags {

    public static final DiagnosticsFlags INSTANCE = new DiagnosticsFlags();
    private static final Pair crashDiagnosticsAvailable = TuplesKt.to("is_crash_diagnostics_available", true);
    /**
     * The default baseline is -1, cast to long so the pair holds a Long.
     */
    private static final Pair osExitInfoTimeBaseline = new Pair("os_exit_info_time_baseline", (long) -1);

    private DiagnosticsFlags() {
        
    }

    public final Pair getCrashDiagnosticsAvailable() {
        return crashDiagnosticsAvailable;
    }

    public final Pair getOsExitInfoTimeBaseline() {
        return osExitInfoTimeBaseline;
    }

}
