/*
 * When invoked, reports exposure for the given experiment names to the experiment client from the
 * service factory.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory

internal class SetMatchCentreLoadedAction(
    private val experimentNames: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        ServiceFactory.getInstance().experimentServices.get().getExperimentClient().trackExposure(experimentNames)
    }
}
