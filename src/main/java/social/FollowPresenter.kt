package social

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import o.ErrorFeatureResponse
import o.ChatViewModel as SocialFeature
import common.TaskRunner
import common.UnBlockUserCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import analytics.ErrorMessage as ErrorProperty
import app.FollowButtonClientEvent as FollowResultEvent
import o.ConnectionStatus as ConnectionStatusProperty
import o.EventSource
import o.OtherUserId as OtherUserIdProperty
import o.OtherUserType as OtherUserTypeProperty
import o.SlotPosition as SlotPositionProperty
import o.SocialConnectVM as FollowUnFollowVM
import o.Source as SourceProperty
import o.Status as StatusProperty
import o.UnblockClicked as UnblockClickedEvent
import o.UnfollowButtonClicked as UnfollowClickedEvent
import o.UserIdViewed as UserIdProperty
import o.PresenterDataEvent as ViewEvent

/**
 * Presenter handling follow/unfollow actions on another user.
 * It keeps the shown connection status in step with the [SocialFeature] requests.
 *
 * @property socialFeature The [SocialFeature] object that handles social-related actions like following and unfollowing.
 */
class FollowPresenter(private val socialFeature : SocialFeature) : CustomViewBasePresenter<FollowUnFollowVM>(), FollowUnFollowVM.Listener {
    private var userData : UserData? = null

    override fun initializeVM(): FollowUnFollowVM {
        return getFollowUnFollowVM()
    }

    /**
     * Retrieves the [SocialFeature] associated with this presenter.
     */
    fun getSocialFeature() : SocialFeature{
        return this.socialFeature
    }

    /**
     * Retrieves the current user data associated with the presenter.
     */
    fun getUserData() : UserData?{
        return userData
    }

    /**
     * Creates the [FollowUnFollowVM] for handling follow/unfollow actions.
     */
    fun getFollowUnFollowVM(): FollowUnFollowVM{
        return FollowUnFollowVM(this)
    }

    /**
     * Shows the expected connection status right away and sends the follow/unfollow
     * request through the [SocialFeature].
     */
    fun trackFollowClick() {
        // The next status is shown before the request is sent. The stored status in userData stays
        // unchanged until a response arrives, so a failure can restore it.
        setConnectionStatus(this.userData?.connection?.status)
        // A missing connection is sent as UNKNOWN with an empty name.
        socialFeature.fetchConnectionStatus(
                this.userData?.connection?.status ?: SocialHelper.ConnectionStatus.UNKNOWN,
                this.userData?.connection?.name ?: ""
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { item -> handleItem(item) },
                { e ->
                    if (!isUnfollowError(e)){
                        handleError(e)
                    } else{
                        // Follow and unfollow error codes skip handleError, so no failed-result
                        // event is tracked. The stored status is written back to the view instead.
                        this.userData?.let { setStatus(it.connection.status) }
                    }
                    // The observer gets the mapped error on both paths, including the
                    // restored-status one.
                    userData?.stateObserver()?.onError(socialFeature.mapError(e))
                })
    }

    /**
     * Callback to handle connection status changes for following/unfollowing a user.
     */
    val connectionCallback: ConnectionCallback = object : ConnectionCallback {
        override fun onStatus(status: MyConnectionStatus?) {
            userData?.stateObserver()
            setStatus(SocialHelper.getUserConnectionStatus(status))
        }

        override fun onMessage(message: String) {
            userData?.stateObserver()?.onMessage(message)
        }

        override fun onError(error: ErrorFeatureResponse) {
            userData?.stateObserver()?.onError(error)
        }
    }

    /**
     * The unblock sheet's callback (FollowUnFollowComponent opens the sheet for a blocked user):
     * an unblocked user shows as not connected; the sheet's message and error go where the
     * connection callback sends them.
     */
    fun getSheetSource(): UnBlockUserCallback = object : UnBlockUserCallback {
        override fun showUnblocked(guid: String) = connectionCallback.onStatus(MyConnectionStatus.NOT_CONNECTED)
        override fun showUnblockedName(name: String) = connectionCallback.onMessage(name)
        override fun showError(error: ErrorFeatureResponse) = connectionCallback.onError(error)
    }

    /**
     * Handles the result of a successful follow/unfollow request.
     */
    fun handleItem(item: FollowResult?) {
        // The returned status replaces the stored one. The result event below reads userData when
        // its task runs, so it derives the next status from this updated value.
        setStatus(SocialHelper.getUserConnectionStatus(item?.status))
        if (this.userData?.stateObserver()!=null){
            item?.status
        }
        updateFollowState(true, null)
    }

    /**
     * Shows in the UI the connection status that follows the given one.
     *
     * @param status The current connection status.
     */
    fun setConnectionStatus(status:SocialHelper.ConnectionStatus?){
        // A null status leaves the displayed status unchanged.
        status?.let {
            (getPageVM() as FollowUnFollowVM?)?.connectionStatus?.set(SocialHelper.getNextConnectionStatus(it))
        }
    }

    /**
     * Shows the stored connection status of the user again.
     */
    fun resetConnectionStatus() {
        (getPageVM() as FollowUnFollowVM?)?.connectionStatus?.set(userData?.connection?.status)
    }

    /**
     * Updates the connection status for the user based on the given status.
     *
     * @param status The new connection status to set.
     */
    private fun setStatus(status: SocialHelper.ConnectionStatus?) {
        // Without a connection, only the view model is updated.
        userData?.connection?.let {
            it.status = status
        }
        (getPageVM() as FollowUnFollowVM?)?.connectionStatus?.set(status)
    }

    /**
     * Handles errors that occur during the follow/unfollow operation.
     */
    fun handleError(e: Throwable?) {
        // If an error occurs, we mark the follow state as unsuccessful.
        // We then show the stored connection status again.
        updateFollowState(false, e?.message)
        // This undoes the status shown ahead of time in trackFollowClick, because the stored
        // status was never changed.
        resetConnectionStatus()
    }

    /**
     * Handles a click on the follow/unfollow button.
     *
     * @param followUnFollowVM The view model that handles the follow/unfollow actions and stores the current state.
     */
    override fun onEvent(followUnFollowVM: FollowUnFollowVM) {
        // The click event is tracked for every click, including those that only post a view event
        // and send no request.
        trackUnfollowClick()
        // The decision uses the status currently shown in the view model, not the stored one in
        // userData.
        val connectionStatus = (followUnFollowVM.connectionStatus.get() as SocialHelper.ConnectionStatus?)
        // FOLLOWING, BOTH, BLOCK and BLOCKED_BY post view events 1, 3 or 4 and send no request.
        // Every other status sends the request straight away.
        if (isFollowing(connectionStatus)) {
            postViewEvent(ViewEvent(1, null))
        } else if (followUnFollowVM.connectionStatus.get() == SocialHelper.ConnectionStatus.BLOCK) {
            postViewEvent(ViewEvent(3, null))
        } else if (followUnFollowVM.connectionStatus.get() == SocialHelper.ConnectionStatus.BLOCKED_BY) {
            postViewEvent(ViewEvent(4, null))
        } else{
            trackFollowClick()
        }
    }

    private fun trackUnfollowClick() {
        TaskRunner.execute {
            val eventName = SocialHelper.getClickEventName(userData?.connection?.status)
            // The match is exact and case-sensitive. Any other name is sent as a generic NewEvents
            // with the raw values.
            if (eventName.equals("UnfollowButtonClicked", ignoreCase = false)) {
                // Missing ids and slot positions are sent as -1, and missing strings as empty.
                getSocialFeature().trackEvent(
                    UnfollowClickedEvent(
                        ConnectionStatusProperty(userData?.connection?.status?.name ?: ""),
                        OtherUserIdProperty(userData?.otherUserId ?: -1),
                        OtherUserTypeProperty(userData?.userType?.rawValue ?: ""),
                        SlotPositionProperty(userData?.slotPosition?.toInt() ?: -1),
                        EventSource(userData?.source ?: "")
                    )
                )
            } else if (eventName.equals("UnblockClicked", ignoreCase = false)){
                TaskRunner.execute {
                    getSocialFeature().trackEvent(
                        UnblockClickedEvent(
                            ConnectionStatusProperty(userData?.connection?.status?.name ?: ""),
                            OtherUserIdProperty(userData?.otherUserId ?: -1),
                            SlotPositionProperty(userData?.slotPosition?.toInt() ?: -1),
                            SourceProperty(userData?.source ?: "")
                        )
                    )
                }
            } else {
                val event = NewEvents(eventName)
                    .addProperty("connectionStatus", userData?.connection?.status)
                    .addProperty("source", userData?.source)
                    .addProperty("slotPosition", userData?.slotPosition)
                    .addProperty("other_user_id", userData?.otherUserId)
                    .addProperty("other_user_type", userData?.userType?.rawValue)
                getSocialFeature().trackEvent(event)
            }
        }
    }

    fun trackStatusChange(unfollowed: Boolean) {
        TaskRunner.execute {
            userData?.userType?.rawValue
            // The confirmation answer is sent as the label "Yes, Unfollow" or "No".
            FollowAnalytics.trackUnfollowConfirmation(
                getSocialFeature(),
                if (unfollowed) "Yes, Unfollow" else "No",
                userData?.source,
                userData?.otherUserId?.toLong(),
                userData?.connection?.status?.name
            )
        }
    }

    // Errors with these codes restore the stored status instead of being reported as a failure.
    private fun isUnfollowError(e: Throwable): Boolean =
        (e is ErrorModel && (e.error.msgCode == AppConstants.FOLLOW_ERROR_CODE || e.error.msgCode == AppConstants.UNFOLLOW_ERROR_CODE))

    /**
     * Sets the user data for the presenter and updates its UI state based on the provided data.
     *
     * @param data The user data containing the status, connection, and user name.
     */
    fun setUserData(data: UserData) {
        // The data is stored even when no page view model exists yet, and it is not pushed to the
        // view later.
        userData = data
        (getPageVM() as FollowUnFollowVM?)?.isEnabled?.set(data.enabled)
        (getPageVM() as FollowUnFollowVM?)?.connectionStatus?.set(data.connection.status)
        (getPageVM() as FollowUnFollowVM?)?.text = data.name ?: ""
    }

    /**
     * Tracks the result of the follow action with analytics.
     *
     * @param success True if the follow action was successful, false otherwise.
     * @param error The error message if the follow action failed, null otherwise.
     */
    private fun updateFollowState(
        success: Boolean,
        error: String?
    ){
        TaskRunner.execute {
            // The status after the stored one is reported, because it is the status the follow
            // action aims for.
            val connectionStatus = SocialHelper.getNextConnectionStatus(userData?.connection?.status)
            val eventName = SocialHelper.getEventName(connectionStatus)
            // Only this exact name gets the typed event. Any other name goes out as a generic
            // event with the same fields.
            if (eventName == "FollowButtonClient") {
                getSocialFeature().trackEvent(
                    FollowResultEvent(
                        ConnectionStatusProperty(connectionStatus.name),
                        ErrorProperty(error ?: ""),
                        OtherUserIdProperty(userData?.otherUserId ?: -1),
                        OtherUserTypeProperty(userData?.userType?.rawValue ?: ""),
                        SlotPositionProperty(userData?.slotPosition?.toInt() ?: -1),
                        SourceProperty(userData?.source ?: ""),
                        StatusProperty(success.toString()),
                        userData?.otherUserId?.toString()?.let { UserIdProperty(it) }
                    )
                )
            } else {
                val event = NewEvents(eventName)
                    .addProperty("connectionStatus", connectionStatus)
                    .addProperty("source", userData?.source)
                    .addProperty("slotPosition", userData?.slotPosition)
                    .addProperty("other_user_id", userData?.otherUserId)
                    .addProperty("other_user_type", userData?.userType?.rawValue)
                    .addProperty("status", success)
                getSocialFeature().trackEvent(event)
            }
        }
    }

    companion object {
        fun isFollowing(connectionStatus: SocialHelper.ConnectionStatus?): Boolean {
            // BOTH counts as following, so clicking it takes the same path as FOLLOWING.
            return connectionStatus == SocialHelper.ConnectionStatus.FOLLOWING || connectionStatus == SocialHelper.ConnectionStatus.BOTH

        }
    }
}
