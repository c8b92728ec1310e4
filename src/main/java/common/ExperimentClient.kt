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

    /** A variable's value (false/""/0 when unknown); a peek read leaves the experiment open to later fetches. */
    fun getBoolean(experiment: String, variable: String, peek: Boolean = false): Boolean =
        ExperimentsFactory.getBoolean(experiment, variable, false, peek)

    fun getString(experiment: String, variable: String, peek: Boolean = false): String =
        ExperimentsFactory.getString(experiment, variable, "", peek)

    fun getDouble(experiment: String, variable: String, peek: Boolean = false): Double =
        ExperimentsFactory.getDouble(experiment, variable, 0.0, peek)

    fun getLong(experiment: String, variable: String, peek: Boolean = false): Long =
        ExperimentsFactory.getLong(experiment, variable, 0L, peek)

    /** An experiment that is on (its "value" variable). */
    fun isFeatureEnabled(experiment: String): Boolean = ExperimentsFactory.getBoolean(experiment, false)

    fun getVariables(experiment: String): Map<String, Any> = ExperimentsFactory.getMap(experiment, emptyMap())

    fun getVariable(experiment: String, variable: String): Any? = getVariables(experiment)[variable]

    /** Reports each experiment as used (exposed to the user). */
    fun trackExposure(experiments: List<String>) {
        experiments.forEach { ExperimentsFactory.getPayload(it, null, false, false) }
    }
}
