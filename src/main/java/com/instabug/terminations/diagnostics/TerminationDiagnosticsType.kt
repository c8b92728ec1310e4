/*
 * Names termination incidents "termination" in calibration diagnostics and reports them only while
 * TerminationEnabledPredicate returns true.
 */
package com.instabug.terminations.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

internal class TerminationDiagnosticsType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName = "termination"
    override val reportingPredicate: () -> Boolean = TerminationEnabledPredicate
}
