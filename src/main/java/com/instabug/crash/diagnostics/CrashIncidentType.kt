/*
 * Describes the crash incident for calibration diagnostics. Its predicate re-reads the shared
 * crash configuration on every call, so it follows changes made at runtime.
 */
package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.crash.di.CrashLocator

internal class CrashIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName: String = "crash"

    override val reportingPredicate: () -> Boolean =
        { CrashLocator.getCrashConfigurations().isCrashReportingEnabled() }
}
