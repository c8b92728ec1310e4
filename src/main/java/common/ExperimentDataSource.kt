package common

/** Where ExperimentsFactory fetches experiments from and keeps them between starts. */
interface ExperimentDataSource {
    fun fetch(success: (Map<String, Experiment>) -> Unit, error: (Throwable) -> Unit)

    fun save(experimentsMap: Map<String, Experiment>)

    fun load(): HashMap<String, Experiment>

    fun clear()

    fun setExperimentList(experimentList: List<String>)
}
