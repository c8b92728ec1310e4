package common

import com.facebook.react.bridge.Arguments
import core.RemoteConfigImpl

/** Switches of the React Native side read from the remote config. */
object ReactDataFetchConfig {
    @JvmStatic
    fun shouldFetchDataOnReact(): Boolean = RemoteConfigImpl().getBoolean("should_fetch_data_on_react")
}

object PluggerConfig {
    @JvmStatic
    fun isFeatureFlagEnabled(): Boolean = RemoteConfigImpl().getBoolean("is_plugger_feature_flag_enabled")
}

/** The feature switches JS asks for: the remote config's "feature_switches" object (none when unset). */
object FeatureFlagMapping {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getFeatureSwitches(): Any {
        val switches = RemoteConfigImpl().getObject("feature_switches", HashMap::class.java) as Map<String, Any?>?
        return Arguments.makeNativeMap(switches ?: emptyMap())
    }
}

/** Keys of the values the app and its JS side share in local storage. */
object StorageKeys {
    @JvmStatic
    fun getSelectedGameKey(): String = "selected_game"
}

/** A native value as JS takes it: maps and lists become bridge maps and arrays. */
@Suppress("UNCHECKED_CAST")
fun toReactValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> Arguments.makeNativeMap(value as Map<String, Any?>)
    is List<*> -> Arguments.makeNativeArray(value)
    else -> value
}
