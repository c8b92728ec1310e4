package common

/**
 * Written for common/ExperimentChangeNotifier, which asks the experiment
 * services for it (o.ExperimentServices.getRemoteExperimentService) and compares each experiment's
 * payload as held in memory (getVariant(name, true, false)) with the stored one from the last
 * fetch (getVariant(name, false, true)): the two flags are ExperimentsFactory.getPayload's peek and
 * freshLookup.
 */
object RemoteExperimentService {
    /** The experiment's payload, or null when it has none (see ExperimentsFactory.getPayload). */
    @JvmStatic
    fun getVariant(experimentName: String, peek: Boolean, freshLookup: Boolean): ExperimentPayload? =
        ExperimentsFactory.getPayload(experimentName, null, peek, freshLookup)
}
