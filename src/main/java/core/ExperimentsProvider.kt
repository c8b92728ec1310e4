package core

import common.ExperimentClient

object ExperimentsProvider : () -> ExperimentClient {
    /**
     * Returns the app's experiment client (the common.ExperimentClient object).
     */
    override fun invoke(): ExperimentClient = ExperimentClient
}
