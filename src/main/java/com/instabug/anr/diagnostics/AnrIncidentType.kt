package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrDependencies
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

/**
 * ANR incident type for calibration diagnostics, reported only while the ANR configurations allow it.
 */
internal class AnrIncidentType : CalibrationDiagnosticEvent.IncidentType {

    override val diagnosticsName: String = "anr"

    /**
     * The flag is read each time the lambda runs, so configuration changes apply without
     * recreating this type.
     */
    override val reportingPredicate: () -> Boolean = { AnrDependencies.configurationsProvider.e() }
}
