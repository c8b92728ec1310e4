package common

import java.util.concurrent.ConcurrentHashMap

/** Values resolved from experiments; emptied when a new fetch arrives. */
object ExperimentCache {
    private val values = ConcurrentHashMap<String, Any>()

    /** Drops the value of that experiment, or every value when name is null. */
    @JvmStatic
    fun clear(name: String?) {
        if (name == null) values.clear() else values.remove(name)
    }
}
