package common

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import io.reactivex.Observable
import o.ApiService
import o.FollowFollowerAction
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import o.TrackableEvent
import o.toNewEvents
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GameConfig
import io.reactivex.subjects.PublishSubject
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider

/**
 * The social actions of the app (block, follow...) on the app's GraphQL API, their errors as the
 * screens show them, and their analytics.
 */
class SocialFeature(private val api: ApiService) {

    /** Blocks the user; userGuid is the user's guid, which the block request does not need. */
    fun blockUser(userId: Int, userGuid: String): Observable<BlockMutation.Data> = api.block(userId)

    /** Unblocks the user; the answer carries userGuid and the server's message. */
    fun unblockUser(userId: Int, userGuid: String): Observable<FollowFollowerAction> =
        api.unblock(userId).map { FollowFollowerAction(userGuid, it.unblock?.message) }

    /** Unblocks and follows the user of userGuid. */
    fun unblockAndFollowUser(userGuid: String): Observable<FollowFollowerAction> =
        api.unblockAndFollow(userGuid).map { FollowFollowerAction(userGuid, it.unblockAndFollow.responseMessage) }

    /** Follows the user of guid, or unfollows when the shown status already follows (FollowPresenter's click). */
    fun status(status: com.app.dream11.social.SocialHelper.ConnectionStatus, guid: String): Observable<social.FollowResult> =
        if (social.FollowPresenter.isFollowing(status)) {
            api.unfollow(guid).map { r -> checkNotNull(r.data()).unFollow.let { social.FollowResult(it.status, it.responseMessage) } }
        } else {
            api.follow(guid).map { r -> checkNotNull(r.data()).follow.let { social.FollowResult(it.status, it.responseMessage) } }
        }

    /** The error's message as the screens show it (an app error's text, else a generic one). */
    fun mapError(throwable: Throwable): SocialError {
        val text = (throwable as? ErrorModel)?.error?.msgText ?: throwable.message
        return SocialError(if (text.isNullOrEmpty()) "Something went wrong, please try again" else text)
    }

    /** Whether leaving a group may offer to be invited again (remote flag enable_group_reinvite). */
    /** The quick search tags of the GIF sheet (GetSearchQuery). */
    fun searchTags(searchTag: com.app.dream11.core.service.graphql.api.type.SearchTag): Observable<com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery.Data> =
        api.search(searchTag)

    fun isGroupReinviteEnabled(): Boolean =
        DreamApplication.getInstance().getSettings().getBoolean("enable_group_reinvite", false)

    /** Sends a plain event through the app's analytics client. */
    fun trackEvent(event: NewEvents, tracker: EventTracker = EventTracker.IN_HOUSE) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, tracker)
    }

    fun trackNewEvent(event: NewEvents) = trackEvent(event)

    /** Sends a typed event (its properties) through the app's analytics client. */
    fun trackEvent(event: TrackingEvent) = FeatureRegistry.Tracker.trackEvent(event, EventTracker.IN_HOUSE)

    private val settings get() = DreamApplication.getInstance().getSettings()

    /** Whether the chat input bar offers GIFs (remote flag is_gif_in_groups_enabled). */
    fun isChatInputBarEnabled(): Boolean = settings.getBoolean("is_gif_in_groups_enabled", false)

    /** Whether message pages also look for messages converted by the server (remote flag). */
    fun onXdkEvent(): Boolean = settings.getBoolean("chat_look_for_converted_messages", false)

    fun getUserGlRank(channelUrl: String): Observable<GlRanksQuery.Data> = api.glRanks(channelUrl)

    fun getUserStatus(channelUrl: String, userId: Int): Observable<GetUserStatusQuery.Data> = api.userStatus(channelUrl, userId)

    fun updateUserStatus(channelUrl: String, statusType: StatusType, inviterId: Int): Observable<UpdateUserStatusMutation.Data> =
        api.updateUserStatus(channelUrl, statusType, inviterId)

    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> = api.makeGroupAdmin(userId, channelUrl)

    fun removeGroupAdmin(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> =
        api.removeAdminFromGroup(userId, channelUrl)

    /** The failure as the app's error, the server's code and text kept. */
    fun getErrorModel(throwable: Throwable): ErrorModel = throwable as? ErrorModel ?: ErrorModel(throwable).apply {
        error.msgCode = (throwable as? com.garmeza.infra.graphql.models.GraphQLError)?.msgCode ?: ""
        error.msgText = throwable.message ?: ""
    }

    /** The game (sport) of a leaderboard row, from the games the app has loaded. */
    fun getGameByWlsId(wlsId: String): GameConfig? = AppController().getGames().firstOrNull { it.wlsId == wlsId }

    fun getGroupLeaderboardBannerUrl(): String = settings.getString("group_leaderboard_banner_image", "") ?: ""

    /** The group leaderboard's info sheet is shown once per install. */
    fun shouldShowGroupLeaderboardInfoSheet(): Boolean = !settings.getBoolean("group_leaderboard_info_sheet_shown", false)

    fun markGroupLeaderboardInfoSheetShown() {
        settings.putBoolean("group_leaderboard_info_sheet_shown", true)
    }

    /** Updates the chat screens publish for the RN side (the chat a user minimised...). */
    val featureUpdates: PublishSubject<Any> = PublishSubject.create()

    fun postFeatureUpdate(update: Any) {
        featureUpdates.onNext(update)
    }

    fun trackEvent(event: TrackableEvent) = trackEvent(event.toNewEvents())

    /** The feature updates (FeatureUpdate events) posted so far on, e.g. a relationship change. */
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = featureUpdates.ofType(FeatureUpdate::class.java)

    /** Remote flag: the DM window's head-to-head score banner (o/ChatViewModel's isShowHeadToHeadDm key). */
    fun isH2HEnabled(): Boolean = settings.getBoolean("show_head_to_head_dm", false)

    /** Remote flag: new one-to-one chats switched off (o/ChatViewModel's key). */
    fun isOneToOneChatDisabled(): Boolean = settings.getBoolean("is_one_to_one_chat_disabled", false)

    // The chat list's flags and card data, on the keys and queries o/ChatViewModel reads.

    /** Remote flag: head-to-head scores on the chat list's DM rows. */
    fun isChatListH2hEnabled(): Boolean = settings.getBoolean("is_chat_list_h2h_enabled", false)

    /** Remote flag: the promotion banner on the chat list. */
    fun isChatListOptionEnabled(): Boolean = settings.getBoolean("show_chat_banners", false)

    /** The chat list banner's auto-scroll interval in ms (remote value in seconds). */
    fun getChatListConfigValue(): Long = settings.getLong("auto_rotate_timer", 0L) * 1000

    /** Remote flag: group leaderboard bands on the chat list's group rows. */
    fun isLeaderboardV3(): Boolean = settings.getBoolean("group_leaderboard_v3", false)

    /** Remote flag: one-to-one chats (the chat list's start-a-DM entries). */
    fun isDMEnabled(): Boolean = settings.getBoolean("IS_DM_ENABLE", false)

    /** A group row's band data (the user's group leaderboard standing). */
    fun fetchChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> = api.channelCardData(channelUrl)

    /** A DM row's band data (the head-to-head score). */
    fun fetchDMChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data> = api.dmChatCardData(userId)

    /** The timestamp of the last group-invite deep link shown, so one link opens its popup once. */
    fun getLastGroupInviteTimestamp(): String = settings.getString("last_group_invite_timestamp", "") ?: ""

    fun saveLastGroupInviteTimestamp(timestamp: String) {
        settings.putString("last_group_invite_timestamp", timestamp)
    }

    /** The other user's relationship, guid, skill score and head-to-head score, for the DM window. */
    fun getOpponentInformationForChatWindow(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> =
        api.opponentInformation(userId)

    /** Accepts the other user's message request in the DM channel. */
    fun acceptMessageRequest(channelUrl: String, userGuid: String): Observable<Boolean> = api.acceptMessageRequest(userGuid, channelUrl)

    /** Declines the other user's message request. */
    fun rejectChannelInvitation(channelUrl: String, userGuid: String): Observable<Boolean> = api.declineMessageRequest(userGuid, channelUrl)

    /** Declines the request and blocks its sender. */
    fun declineAndBlockRequest(channelUrl: String, userGuid: String): Observable<DeclineAndBlockRequestMutation.Data> =
        api.declineAndBlockRequest(userGuid, channelUrl)

    /** Leaves the DM with the given user. */
    fun exitChannel(userGuid: String): Observable<ExitChannelMutation.Data> = api.exitChannel(userGuid).map { it.data!! }

    /** Remote flag team_share_enabled: the message-request widgets load their requests only while on. */
    fun isTeamShareEnabled(): Boolean = settings.getBoolean("team_share_enabled", false)

    /** How many message requests wait for the user. */
    fun fetchMessageRequestCount(): Observable<MessageRequestCountQuery.Data> = api.messageRequestCount()

    /** The app's device and event data (the screen width the request cards size to). */
    fun getAppDataProvider(): IAppDataProvider = DataHolderFactory.getInstance().provider

    /** First step of answering a request: the sender's guid, from the sender's user id. */
    fun acceptRequestStart(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> =
        getOpponentInformationForChatWindow(userId)

    /** Accepts the request of the channel; true when the server took it. */
    fun acceptRequestFinish(channelUrl: String, userGuid: String): Observable<Boolean> = acceptMessageRequest(channelUrl, userGuid)

    /** Declines the request of the channel; true when the server took it. */
    fun rejectRequestFinish(channelUrl: String, userGuid: String): Observable<Boolean> = rejectChannelInvitation(channelUrl, userGuid)

    /** A request's accept or reject tap in a request widget. */
    fun trackRequest(groupUrl: String, selectedValue: String, position: String, isChatListFilled: Boolean, channelUrl: String) {
        trackEvent(NewEvents("messageRequestInteracted").addProperty("selection", selectedValue).addProperty("groupUrl", groupUrl)
            .addProperty("position", position).addProperty("isChatListFilled", isChatListFilled).addProperty("channelUrl", channelUrl))
    }

    /** The answer to the confirm-rejection dialog (reject, or cancel). */
    fun trackRejection(selectedValue: String, groupUrl: String, channelUrl: String, flowName: String) {
        trackEvent(NewEvents("messageRequestRejection").addProperty("selection", selectedValue).addProperty("groupUrl", groupUrl)
            .addProperty("channelUrl", channelUrl).addProperty("flowName", flowName))
    }

    // The reactions sheet's listing (chat/reaction/ChatReactionListingPresenter).

    /** The logged-in app user's id (-1 when nobody is logged in), as BaseFeature reads it. */
    val userId: Int
        get() = getAppDataProvider().getDevice().database.localStorage.userId

    /** Remote flag: reactions in chat (o/ChatViewModel's key); a user may take back a reaction only then. */
    fun isReactionsEnabled(): Boolean = settings.getBoolean("show_reactions_in_chat", false)

    /** The listed users' names and pictures, by user id. */
    fun fetchReactionUserDetails(userIds: List<String>): Observable<com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery.Data> =
        api.reactionUserDetails(userIds)

    /** The DM channel with a user (if any) and how they are connected, by the user's guid. */
    fun fetchChannelAndConnectionInfo(userGuid: String): Observable<com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery.Data> =
        api.getChannelAndConnectionInfo(userGuid)

    // The chat list's recommended profiles (o/RecommendedProfilePresenter, o/ChatListPresenter).

    /** Up to [limit] recommended users for [screen] (o/ChatViewModel's fetchRecommendedProfile). */
    fun fetchRecommendedProfiles(limit: Int, screen: com.app.dream11.core.service.graphql.api.type.ScreenEnum):
        Observable<com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery.Data> =
        api.recommendedProfile(limit, screen)

    fun logEvent(event: NewEvents) = trackEvent(event)

    /** Remote flag: the social features (follow, recommendations) are on. */
    fun isEnabled(): Boolean = settings.getBoolean("is_social_enabled", false)

    /** o/ChatViewModel's experiment flag: the recommendations screen shows why each user is suggested. */
    fun showRecommendationReasons(): Boolean =
        ExperimentClient.getBooleanVariable("recommended_profile_card_experiment", "should_show_reasons_on_recommended_profile")

    /** o/ChatViewModel's remote flag: the recommendations open in the new (standardised) RN screen. */
    fun isStandardisedRecommendedProfileEnabled(): Boolean = settings.getBoolean("enable_standardised_recommended_profile", false)
}

/** A failed social action, with the message to show. */
class SocialError(val message: String)
