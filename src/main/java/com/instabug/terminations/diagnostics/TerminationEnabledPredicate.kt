/*
 * Answers true while TerminationsDependencies.a.v() reports isEnabled, read afresh on every call.
 */
package com.instabug.terminations.diagnostics

import com.instabug.terminations.di.a as TerminationsDependencies

internal object TerminationEnabledPredicate : () -> Boolean {
    override fun invoke() = TerminationsDependencies.a.v().isEnabled
}
