package sdk

import android.content.Context

/**
 * A switch kept for the app (in its preferences), set on by the UPI collect screen when it opens.
 * internal/DeviceInfoProvider.getContextFlag reads a context flag through ContextState (not built);
 * the key is this file's own.
 */
class ContextFlag(private val context: Context?) {
    var isEnabled: Boolean
        get() = prefs()?.getBoolean(KEY, false) ?: false
        set(value) {
            prefs()?.edit()?.putBoolean(KEY, value)?.apply()
        }

    private fun prefs() = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private companion object {
        const val PREFS = "dpay_context"
        const val KEY = "context_flag"
    }
}
