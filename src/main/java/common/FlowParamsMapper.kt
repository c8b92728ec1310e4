package common

import com.app.dream11.model.FlowState
import java.io.Serializable

/** Turns a flow state into the parameters of the React Native route that shows it. */
object FlowParamsMapper {
    /** Copies the state's extras into [params]; a key already in [params] is overwritten. */
    @JvmStatic
    fun copyParams(flowState: FlowState, params: MutableMap<String, in Serializable>) {
        params.putAll(flowState.extras)
    }
}
