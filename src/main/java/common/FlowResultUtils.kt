package common

import com.app.dream11.model.FlowStateResult

/** Reads a screen's result (FlowStateResult) extras. */
object FlowResultUtils {
    /** The extra's text, or null when the result has none under key. */
    @JvmStatic
    fun getStringExtra(result: FlowStateResult, key: String): String? = result.extras[key]?.toString()
}
