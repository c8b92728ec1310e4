package common

import android.app.Activity
import android.net.Uri
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable
import java.io.Serializable

/**
 * Turns an app URL into the flow state of its screen: the URL's host, or else its last path
 * segment, names the flow state (FlowStates.findFlowStateFromString) and its query parameters
 * become extras. The full deep-link rules are o/DeepLinkManager's (not yet built).
 */
class FlowResolver {
    fun resolveUrl(url: String): Observable<FlowState> {
        val uri = Uri.parse(url)
        val state = FlowStates.findFlowStateFromString(uri.host)
            ?: FlowStates.findFlowStateFromString(uri.lastPathSegment)
            ?: return Observable.empty()
        val flowState = FlowState(state)
        uri.queryParameterNames.forEach { flowState.putExtra(it, uri.getQueryParameter(it)) }
        return Observable.just(flowState)
    }

    /** The flow state kept to be opened next, if any. */
    fun resolvePendingFlow(): Observable<FlowState> =
        PendingFlowManager.getPendingFlow()?.let { Observable.just(it) } ?: Observable.empty()
}

/** Opens a flow state in the screen that is showing, when that screen handles it itself. */
object FlowRouter {
    @JvmStatic
    fun handleInternally(flowState: FlowState, activity: Activity?): Boolean =
        (activity as? BaseActivity)?.handleFlowState(flowState) ?: false

    @JvmStatic
    fun handleFlowState(flowState: FlowState, activity: Activity?): Boolean = handleInternally(flowState, activity)

    /** Extras handed to the React home screen's route. */
    @JvmStatic
    fun createExtras(): HashMap<String, Serializable> = HashMap()
}

/** Work run once the pending flow is cleared (the user has come back from it). */
fun interface PendingAction {
    fun run()
}

/** The flow to open next when the user goes back, and the work waiting on it. */
object PendingFlowManager {
    private val pendingFlow: FlowState? = null
    private var pendingAction: PendingAction? = null

    @JvmStatic
    fun getPendingFlow(): FlowState? = pendingFlow

    @JvmStatic
    fun hasPendingFlow(): Boolean = pendingFlow != null

    @JvmStatic
    fun setPendingAction(action: PendingAction) {
        pendingAction = action
    }

    @JvmStatic
    fun clearPendingFlow() {
        pendingAction?.also { pendingAction = null }?.run()
    }
}

/** A flow state's extras as a mutable map. */
fun extrasToMap(extras: Map<String, Serializable>?): HashMap<String, Serializable> = HashMap(extras ?: emptyMap())
