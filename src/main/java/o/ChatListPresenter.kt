/*
 * Specializes the recommended-profile presenter for the chat list. It builds the page VM with a
 * tracker that forwards events to socialFeature, replaces the page title when there are no
 * channels, and turns clicks into numbered view events or listener calls. channelCount is set from
 * outside through updateChannelCount and is read by the title check in onResponse and by every
 * analytics event, so it should be updated before responses or clicks arrive. Each analytics event
 * is built and logged inside an AnalyticsExecutor.execute block, which reads getSourceName() and
 * channelCount when the block runs.
 */
package o

import o.PresenterDataEvent as ViewEvent
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import common.MessageButtonHandler
import common.ProfileCallback
import common.ProfileRecommendationItemVM as RecommendedProfile
import o.ChatViewModel as SocialFeature
import common.isEnabled
import common.TaskRunner as AnalyticsExecutor
import o.RecommendedProfilePageVM.EventTracker as RequiresPermission
import o.DeprecatedSinceApi
import o.SuggestionGroup as RecommendedProfileResponse

class ChatListPresenter(private val recommendedProfileListener: RecommendedProfilePresenter.RecommendedProfileListener,
                  private val resourceProvider: DeprecatedSinceApi,
                  val socialFeature: SocialFeature
) : RecommendedProfilePresenter(recommendedProfileListener, resourceProvider, socialFeature) {
    /**
     * Number of channels, zero until updateChannelCount is called; a value of zero lets onResponse
     * switch the title to the create-channel text.
     */
    private var channelCount = 0
    /**
     * Returned by getInstrumentLimit; nothing in this class changes it from 3.
     */
    private var instrumentLimit = 3

    /**
     * Handles message-button outcomes: a warning goes to the view returned by invoke(), if there
     * is one, while the two chat flows are posted as view events with codes 2 and 4 that wrap the
     * given FlowState.
     */
    val menuListener = object : MessageButtonHandler.Callback {
        override fun showWarning(msg: String) {
            invoke()?.showWarningMessage(msg)
        }

        override fun openDMChat(state: FlowState) {
            postViewEvent(ViewEvent(2, state))
        }

        override fun openMessageRequestForm(state: FlowState) {
            postViewEvent(ViewEvent(4, state))
        }
    }

    /**
     * Initialization reuses createPageVM, so the initial VM also gets the socialFeature tracker.
     */
    override fun initializeVM() = createPageVM()

    override fun getInstrumentLimit(): Int {
        return instrumentLimit
    }

    override fun createPageVM(): RecommendedProfilePageVM {
        return super.createPageVM().apply {
            // Events from the page VM are forwarded to socialFeature with the IXTELIN tracker.
            setEventTracker(RequiresPermission {
                socialFeature.trackEvent(it, EventTracker.IXTELIN)
            })
        }
    }

    /**
     * The base class handles the response first, and the title is overridden only when the page
     * shows a title and channelCount is 0. For example, with a count of 0 and showTitle true the
     * title becomes the create-channel string, while with a count of 2 whatever title is already
     * set stays.
     */
    override fun onResponse(response: RecommendedProfileResponse) {
        super.onResponse(response)

        if (pageVM?.getShowTitle()?.get() == true && channelCount == 0) {
            pageVM?.getTitle()?.set(resourceProvider.getString(R.string.social_create_channel))
        }
    }

    /**
     * View-all first logs the click, then asks the listener to start the recommended-profiles flow
     * with a fixed source key and the localized screen title.
     */
    override fun onRefresh() {
        trackViewAllClick()
        recommendedProfileListener.startRnRecommendedProfileFlow("chat_list_reco_view_all",
                resourceProvider.getString(R.string.social_recommended_profiles))
    }

    /**
     * Logs the click with the profile's team id and reason. It then posts view event 3 carrying a
     * ProfileHolderFlowState built from the team id, the user's name and this presenter's source
     * name.
     */
    override fun onProfileClicked(recommendedProfile: RecommendedProfile) {
        trackRecommendedProfileClick(recommendedProfile.getTeamId(), recommendedProfile.getReason())
        val dataMap = ProfileHolderFlowState(recommendedProfile.getTeamId(),
                recommendedProfile.getProfileInfo().getUser().getName(), getSourceName())
        postViewEvent(ViewEvent(3, dataMap))
    }

    /**
     * Delegates entirely to the listener, passing along this presenter's source name.
     */
    override fun onMessageClicked(recommendedProfile: RecommendedProfile) {
        recommendedProfileListener.messageButtonClick(recommendedProfile, getSourceName())
    }

    /**
     * Logs the click, then posts view event 1 with a start-DM argument map that has an empty
     * channel URL, deeplink set to false and the source name as the add-participants source.
     */
    override fun onStartDm() {
        trackPhonebookSyncClick()
        val dataMap = HashMap<String, Any>()
        dataMap["flow"] = "startDm"
        dataMap["channelUrl"] = ""
        dataMap["isDeeplink"] = false
        dataMap["addParticipantsSource"] = getSourceName()
        postViewEvent(ViewEvent(1, dataMap))
    }

    /**
     * Each track method builds a NewEvents with the source and channel count and logs it through
     * socialFeature inside an AnalyticsExecutor.execute block.
     */
    private fun trackViewAllClick() {
        AnalyticsExecutor.execute {
            val heading = NewEvents("RecommendedProfileViewAllClicked")
                    .addProperty("source", getSourceName())
                    .addProperty("noOfChannels", channelCount)
            socialFeature.logEvent(heading)
        }
    }

    /**
     * Adds the clicked profile's id and recommendation reason to the shared source and
     * channel-count properties.
     */
    private fun trackRecommendedProfileClick(otherUserId: Int, reason: String) {
        AnalyticsExecutor.execute {
            val heading = NewEvents("RecommendedProfilesClicked")
                    .addProperty("source", getSourceName())
                    .addProperty("noOfChannels", channelCount)
                    .addProperty("other_user_id", otherUserId)
                    .addProperty("reco_reason", reason)
            socialFeature.logEvent(heading)
        }
    }

    /**
     * Logged by onStartDm before the start-DM event is posted.
     */
    private fun trackPhonebookSyncClick() {
        AnalyticsExecutor.execute {
            val heading = NewEvents("PhonebookSyncBlueBandClicked")
                    .addProperty("source", getSourceName())
                    .addProperty("noOfChannels", channelCount)
            socialFeature.logEvent(heading)
        }
    }

    /**
     * Registers the profile callback with the base presenter via setCallback.
     */
    fun attachMenu(callback: ProfileCallback) {
        setCallback(callback)
    }

    /**
     * Sets the page VM's empty flag and does nothing while pageVM is null.
     */
    fun setPageFlag(z: Boolean) {
        pageVM?.getIsEmpty()?.set(z)
    }

    /**
     * Only stores the value; the title is checked again on the next onResponse, not here.
     */
    fun updateChannelCount(i: Int) {
        channelCount = i
    }

    fun isSocialFeatureEnabled(): Boolean {
        return socialFeature.isEnabled()
    }
}
