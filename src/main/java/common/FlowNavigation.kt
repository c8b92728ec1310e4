package common

import android.app.Activity
import android.net.Uri
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable
import o.DeepLinkManager
import java.io.Serializable

/**
 * Turns an app URL into the flow state of its screen, and opens the link the app was started with,
 * by the deep-link rules of the app's o.DeepLinkManager (DeepLinks.manager).
 */
class FlowResolver(private val deepLinks: DeepLinkManager = DeepLinks.manager) {
    fun resolveUrl(url: String): Observable<FlowState> = deepLinks.resolveUrl(url)

    /**
     * The held link (LaunchTasks.processIntent hands it over), resolved for the user's state (login,
     * onboarding, a mobile verification in progress); empty when no link is held.
     */
    fun resolvePendingFlow(): Observable<FlowState> =
        if (deepLinks.hasDeepLink()) deepLinks.resolveCurrentDeepLink(AppController.isMobileVerificationInProgress()) else Observable.empty()
}

/** The app's one deep-link manager, built on first use on the app's data and services (again for a new app). */
object DeepLinks {
    private var app: DreamApplication? = null
    private var current: DeepLinkManager? = null

    @JvmStatic
    val manager: DeepLinkManager
        @Synchronized get() {
            val running = DreamApplication.getInstance()
            if (current == null || app !== running) {
                app = running
                current = DeepLinkManager(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().provider)
            }
            return current!!
        }
}

/** Opens a flow state in the screen that is showing, when that screen handles it itself. */
object FlowRouter {
    @JvmStatic
    fun handleInternally(flowState: FlowState, activity: Activity?): Boolean =
        (activity as? BaseActivity)?.handleFlowState(flowState) ?: false

    @JvmStatic
    fun handleFlowState(flowState: FlowState, activity: Activity?): Boolean = handleInternally(flowState, activity)

    /** Opens a flow state from any screen: the app's screens (BaseActivity) route it themselves. */
    @JvmStatic
    fun performFlow(flowState: FlowState, activity: Activity?) {
        (activity as? BaseActivity)?.performFlowOperation(flowState)
    }

    /** Extras handed to the React home screen's route. */
    @JvmStatic
    fun createExtras(): HashMap<String, Serializable> = HashMap()
}

/** Work run once the pending flow is cleared (the user has come back from it). */
fun interface PendingAction {
    fun run()
}

/** The flow to open next when the user goes back (the held deep link), and the work waiting on it. */
object PendingFlowManager {
    private var pendingAction: PendingAction? = null

    @JvmStatic
    fun hasPendingFlow(): Boolean = DeepLinks.manager.hasDeepLink()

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
