package common

import android.os.Handler
import android.os.Looper
import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** A screen that takes the flow states it is opened with. */
interface FlowStateHandler {
    fun handleFlowState(globalFlowStates: FlowState?): Boolean
}

/** The app's feature updates (AppDependencies' init settings), as screens listen to them. */
class RxBus {
    fun events(): Observable<FeatureUpdate> = AppDependencies.getInstance().getInitSettings().subscribeFeatureUpdate()
}

/** Runs a presenter's view work on the main thread, after the current frame. */
object PresenterCallback {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(block: () -> Unit) {
        handler.post(block)
    }

    /** Runs block now, on the caller's thread (a presenter's analytics call). */
    @JvmStatic
    fun invokeBlock(block: () -> Unit) = block()
}

/** A screen that covers its content with a loader until the content is ready. */
interface LoaderView {
    fun removeLoader()
}

/**
 * The FC login loader's presenter: the React screen under the loader says it is ready with
 * HIDE_PROGRESS_REACT_FRAGMENT; the loader then goes, and the presenter stops listening.
 */
class D11FCLoginLoaderPresenter(private val view: LoaderView) {
    private val subscription: Disposable = RxBus().events()
        .filter { it.eventType == EventType.HIDE_PROGRESS_REACT_FRAGMENT }
        .subscribe { view.removeLoader() }

    fun onLoaderRemoved() {
        subscription.dispose()
    }
}
