package com.app.dream11.react

import common.ExperimentSelector

/**
 * Reports match centre loaded to the experiment selector with these experiment names.
 */
internal class SetMatchCentreLoadedAction(
    private val experimentNames: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        ExperimentSelector.onMatchCentreLoaded(experimentNames)
    }
}
