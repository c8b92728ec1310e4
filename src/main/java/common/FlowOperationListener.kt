package common

import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import io.reactivex.Observable

/**
 * Performs flow states for a screen part that has no activity of its own (written from its
 * callers: the chat list fragment's promotion listener, handed as ChatListPresenter's listener and
 * the chat list banner's listener): a plain flow, or one whose result comes back.
 */
interface FlowOperationListener {
    fun performFlowOperation(flowState: FlowState)

    fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult>
}
