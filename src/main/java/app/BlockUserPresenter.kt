/*
 * Runs the block-user confirmation. The view model is built from the user id and team name held in
 * the flow state. Confirming shows progress, sends the block request through socialFeature with
 * the flow's gUid and logs "yes". Cancelling posts the REQUEST_ID event and logs "cancel". Success
 * and failure both hide progress and post that same event before reporting to the optional
 * callback.
 */
package app

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import base.BasePresenter
import o.ChatViewModel as SocialFeature
import common.TaskRunner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ConnectionStatusCallback as BlockUserCallback
import o.PresenterDataEvent as ProgressViewEvent

public class BlockUserPresenter(
    val socialFeature: SocialFeature,
    private val callback: BlockUserCallback?
) : BasePresenter<BlockUserViewModel>(), BlockUserViewModel.Listener {
    override fun initializeVM(): BlockUserViewModel = BlockUserViewModel(
        getUserId(),
        getTeamName(),
        this@BlockUserPresenter
    )

    override fun onConfirm(userId: Int) {
        showHideProgressBar(true)
        performBlock(userId = userId, gUid = getGuid())
        trackAction(selection = "yes")
    }

    override fun onCancel() {
        postViewEvent(ProgressViewEvent(REQUEST_ID, null))
        trackAction(selection = "cancel")
    }

    /**
     * The request is subscribed on the io scheduler and its result or error is delivered on the
     * Android main thread. The subscription is kept in compositeDisposable with the presenter's
     * other disposables.
     */
    fun performBlock(userId: Int, gUid: String) {
        compositeDisposable.add(
            socialFeature.blockUser(userId, gUid).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onUserBlockedSuccess(it) },
                    { onUserBlockedFailure(it) })
        )
    }

    fun onUserBlockedSuccess(data: BlockMutation.Data) {
        showHideProgressBar(false)
        postViewEvent(ProgressViewEvent(REQUEST_ID, null))
        // When blockV2 is null, no callback method is invoked; otherwise the status is reported
        // before the message.
        data.blockV2?.let { blockV2 ->
            callback?.onConnectionStatusUpdate(blockV2.status)
            callback?.onSuccess(blockV2.message)
        }
    }

    fun onUserBlockedFailure(t: Throwable) {
        showHideProgressBar(false)
        postViewEvent(ProgressViewEvent(REQUEST_ID, null))
        // The throwable goes through socialFeature.mapError before reaching the callback; with a
        // null callback the error is dropped.
        callback?.onError(socialFeature.mapError(t))
    }

    /**
     * Each of these getters casts flowState, so any other flow state type throws
     * ClassCastException.
     */
    fun getUserId() = (flowState as BlockUserBottomSheetFlowState).userId

    fun getGuid() = (flowState as BlockUserBottomSheetFlowState).gUid

    public override fun getSource() = (flowState as BlockUserBottomSheetFlowState).source

    fun getTeamName() = (flowState as BlockUserBottomSheetFlowState).teamName

    /**
     * A null selection is logged as an empty string. The event is built inside the task, so user
     * id and source are read from flowState when the task runs.
     */
    fun trackAction(selection: String?) {
        TaskRunner.execute {
            socialFeature.trackEvent(BlockUserActionEvent(BlockedUserId(getUserId().toString()), UserSelection(selection ?: ""), BlockSource(getSource())))
        }
    }

    companion object {
        val REQUEST_ID = 1
    }
}
