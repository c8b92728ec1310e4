package common

/** The experiments' variables as the JS side reads them (from ExperimentsFactory's last fetch). */
object ExperimentClient {
    fun getStringVariable(experiment: String, variable: String): String =
        ExperimentsFactory.getString(experiment, variable, "", false)

    fun getNumberVariable(experiment: String, variable: String): Double =
        ExperimentsFactory.getDouble(experiment, variable, 0.0, false)

    fun getBooleanVariable(experiment: String, variable: String): Boolean =
        ExperimentsFactory.getBoolean(experiment, variable, false)

    fun getBooleanVariable(experiment: String, variable: String, defaultValue: Boolean): Boolean =
        ExperimentsFactory.getBoolean(experiment, variable, defaultValue)

    /** An experiment that is on (its "value" variable). */
    fun isFeatureEnabled(experiment: String): Boolean = ExperimentsFactory.getBoolean(experiment, false)

    fun getVariables(experiment: String): Map<String, Any> = ExperimentsFactory.getMap(experiment, emptyMap())

    fun getVariable(experiment: String, variable: String): Any? = getVariables(experiment)[variable]

    /** Reports each experiment as used (exposed to the user). */
    fun trackExposure(experiments: List<String>) {
        experiments.forEach { ExperimentsFactory.getPayload(it, null, false, false) }
    }
}
