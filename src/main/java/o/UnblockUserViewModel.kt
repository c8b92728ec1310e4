/*
 * Drives an unblock confirmation sheet by building its presenter from the
 * UnBlockUserBottomSheetFlowState and handling cancel, unblock and unblock-and-follow choices.
 * Each of those three handlers posts the dismiss view event and logs a ConfirmationPopup analytics
 * event. The two network calls run on the io scheduler, deliver on the main thread, and are held
 * in compositeDisposable. Their results reach the optional callback instead of the view.
 */
package o

import o.PresenterDataEvent as ViewEvent
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import base.BasePresenter
import o.ChatViewModel as SocialFeature
import social.FollowResult as FollowFollowerAction
import common.TaskRunner
import common.UnBlockUserCallback as ViewCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.PresenterUpdate as UnblockUserPresenter

class UnblockUserViewModel(
    val socialFeature: SocialFeature,
    private val callback: ViewCallback?
) : BasePresenter<UnblockUserPresenter>(), UnblockUserPresenter.Handler {

    /**
     * Reads userId, gUid and teamName, so flowState must already be an
     * UnBlockUserBottomSheetFlowState when this runs.
     */
    override fun initializeVM(): UnblockUserPresenter = createPresenter()

    fun createPresenter(): UnblockUserPresenter {
        return UnblockUserPresenter(
            userId,
            gUid,
            teamName,
            this
        )
    }

    override fun onCancel() {
        postViewEvent(ViewEvent(VIEW_EVENT_ID, null))
        trackConfirmationSelection("cancel")
    }

    /**
     * The userId comes from the presenter, but gUid is re-read from flowState.
     */
    override fun onUnblock(userId: Int) {
        socialFeature.unblockUser(userId, gUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onUserUnBlockedSuccess, this::onFailure)
            .let { compositeDisposable.add(it) }
        // Dismissal is posted right after subscribing, without waiting for the result, so success
        // or error arrives only through the callback.
        postViewEvent(ViewEvent(VIEW_EVENT_ID, null))
        trackConfirmationSelection("yes")
    }

    override fun onUnblockAndFollow(userGuid: String) {
        socialFeature.unblockAndFollowUser(userGuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onUserUnBlockedAndFollowSuccess, this::onFailure)
            .let { compositeDisposable.add(it) }
        postViewEvent(ViewEvent(VIEW_EVENT_ID, null))
        trackConfirmationSelection("UnblockAndFollow")
    }

    /**
     * Reuses the plain unblock success path, then logs the follow analytics event, which the plain
     * unblock path never logs.
     */
    private fun onUserUnBlockedAndFollowSuccess(item: FollowFollowerAction) {
        onUserUnBlockedSuccess(item)
        trackUnblockEvent()
    }

    fun onUserUnBlockedSuccess(data: FollowFollowerAction) {
        callback?.showUnblocked(gUid)
        // A null message is passed on as an empty string.
        callback?.showUnblockedName(data.message ?: "")
    }

    /**
     * When callback is null, the mapped error is dropped.
     */
    fun onFailure(throwable: Throwable) {
        callback?.showError(socialFeature.mapError(throwable))
    }

    /**
     * Each of these getters casts flowState on every read, so any other flow state type throws
     * ClassCastException.
     */
    val userId: Int
        get() = (flowState as UnBlockUserBottomSheetFlowState).userId

    val gUid: String
        get() = (flowState as UnBlockUserBottomSheetFlowState).gUid

    public override fun getSource(): String =
        (flowState as UnBlockUserBottomSheetFlowState).source

    val teamName: String
        get() = (flowState as UnBlockUserBottomSheetFlowState).teamName

    /**
     * Runs on TaskRunner off the caller's thread; the event name is looked up for FOLLOW while the
     * reported status is BLOCK.
     */
    private fun trackUnblockEvent() {
        TaskRunner.execute {
            val eventName = SocialHelper.getEventName(SocialHelper.ConnectionStatus.FOLLOW)
            // The typed analytics event covers only this event name; any other goes out as a generic event
            if (eventName.equals("UnfollowButtonClicked", false)) {
                socialFeature.trackEvent(
                    UnfollowButtonClicked(
                        ConnectionStatus(MyConnectionStatus.BLOCK.rawValue),
                        OtherUserId(userId),
                        // other_user_type and slotPosition are not given: null, left out.
                        null, null,
                        EventSource(source)
                    )
                )
            } else {
                val event = NewEvents(eventName)
                    .addProperty("connectionStatus", MyConnectionStatus.BLOCK.rawValue)
                    .addProperty("source", source)
                    .addProperty("other_user_id", userId)
                socialFeature.trackEvent(event)
            }
        }
    }

    /**
     * The callers pass "cancel", "yes" or "UnblockAndFollow" as the selection.
     */
    fun trackConfirmationSelection(selection: String) {
        TaskRunner.execute {
            val events = NewEvents("ConfirmationPopup")
            events.addProperty("other_user_id", userId)
            events.addProperty("selection", selection)
            events.addProperty("source", source)
            events.addProperty("confirmation_type", "unblock_user")
            socialFeature.trackEvent(events)
        }
    }

    companion object {
        /**
         * Exposed through dismissCode so that listeners can recognise the dismiss event by
         * comparing against this id.
         */
        private const val VIEW_EVENT_ID = 1

        /** The view event id that closes the sheet. */
        @JvmStatic
        fun dismissCode() = VIEW_EVENT_ID
    }
}
