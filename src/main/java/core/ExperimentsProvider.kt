package core

object ExperimentsProvider : () -> ExperimentClient {
    /**
     * Resolves the client from the module component on every call.
     */
    override fun invoke(): ExperimentClient = ExperimentModule.component().experimentClient()
}
