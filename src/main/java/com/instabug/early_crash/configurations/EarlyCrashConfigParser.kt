/*
 * Reads the early-crash capture flag from a JSON configuration string and stores it on the
 * supplied EarlyCrashConfigs, reporting any parse failure instead of throwing.
 */
package com.instabug.early_crash.configurations

import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.logging.runOrReportError
import org.json.JSONObject

internal class EarlyCrashConfigParser(
    private val configProvider: EarlyCrashConfigs
) : CommonsConfigurations {

    override fun parse(config: String?) {
        runCatching {
            // A null config leaves the current flag unchanged.
            config?.let {
                val configurationsJSON = JSONObject(it)

                // A missing key keeps capture enabled: "{}" yields true, and only an explicit
                // false disables it.
                val isEarlyCrashEnabled: Boolean =
                    configurationsJSON.optBoolean("an_crash_early_capture", true)

                configProvider.isEnabled = isEarlyCrashEnabled
            }
        }.runOrReportError("Error while parsing early crashes config")
    }

    override fun clear() {
    }
}
