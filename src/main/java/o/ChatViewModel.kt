/*
 * Serves as the view model for the chat screens. It sends social and chat GraphQL requests through
 * the provider's HTTP client, reads remote feature flags and config values, and keeps small
 * counters in the shared preference store. Follow, unfollow, block, unblock and unblock-and-follow
 * calls turn the server reply into a connection item or status, then publish that status on the
 * injected message pool so other listeners see the new relationship. Most fetch methods return the
 * API observable untouched, so threading and error handling are left to the subscriber. A
 * pending-group flag and id persist between setPendingGroup and isPendingGroupChanged calls.
 */
package o

import com.app.dream11.chat.chatReactionMap
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.apollographql.apollo.api.Response as isEnabled
import com.app.dream11.core.factory.ServiceFactory
import o.UserDataManager as BaseViewModel
import common.ExperimentClient
import common.IServiceProvider as AppServiceProvider
import common.SettingsStore as PreferenceStore
import io.reactivex.Observable
import javax.inject.Inject
import o.NotifyMessage as PoolMessage
import o.Publisher as MessagePool
import shared.FollowStatusData as ConnectionPadding
import shared.FollowUnFollowStatus as ConnectionStatusMessage
import shared.Reaction as ChatReaction
import social.FollowResult as ConnectionItem

/**
 * Built by javax.inject. The provider supplies the app service and HTTP client cached below, and
 * the message pool receives each connection-status change passed to updateConnectionStatus.
 */
class ChatViewModel @Inject constructor(
    provider: AppServiceProvider,
    val mDataProvider: IAppDataProvider,
    private val messagePool: MessagePool<PoolMessage>,
) : BaseViewModel(mDataProvider, provider) {

    /**
     * The reference is taken once at construction. The flag getters and most network methods go
     * through these copies rather than asking the provider again.
     */
    private val appService = provider.appService
    private val httpClient = provider.httpClient
    private val device = mDataProvider.device
    /**
     * Only setPendingGroup writes this, and only isPendingGroupChanged reads it. It starts empty
     * and the flag starts false, so no id counts as changed until setPendingGroup(true, ...) runs.
     */
    private var groupId = ""
    var lastGroupId: String = ""
    private var pendingGroupFlag = false

    override fun isSelfProfile(guid: Int): Boolean =
        guid == PreferenceStore.getInstance().getUserId()

    /**
     * Returns true while the stored counter is below 2, and a missing key reads as 0. The counter
     * is 0 at first (true), 1 after one incrementGlTagCount (still true) and 2 after the second
     * (false from then on).
     */
    fun hasShownGlTagOnce(): Boolean =
        PreferenceStore.getInstance().getInt(ChatPrefKeys.glTagCountKey(), 0) < 2

    /**
     * Does a read-then-write on the same key, so each call raises the value checked by
     * hasShownGlTagOnce by one, starting from 0 when nothing is stored.
     */
    fun incrementGlTagCount() {
        val count = PreferenceStore.getInstance().getInt(ChatPrefKeys.glTagCountKey(), 0)
        PreferenceStore.getInstance().putInt(ChatPrefKeys.glTagCountKey(), count + 1)
    }

    fun incrementDmCount() {
        val count = PreferenceStore.getInstance().getInt(ChatPrefKeys.dmCountKey(), 0)
        PreferenceStore.getInstance().putInt(ChatPrefKeys.dmCountKey(), count + 1)
    }

    /**
     * True only while incrementDmCount has never run. The count starts at 0, which is below 1, and
     * a single increment to 1 makes this false for good.
     */
    fun shouldShowNewChatTag(): Boolean =
        PreferenceStore.getInstance().getInt(ChatPrefKeys.dmCountKey(), 0) < 1

    /**
     * Uses a literal key rather than ChatPrefKeys and reads 0 when nothing is stored.
     */
    var glTagCount: Int
        get() = PreferenceStore.getInstance().getInt(
            "should_show_new_gl_tag",
            0
        )
        set(value) {
            PreferenceStore.getInstance().putInt(
                "should_show_new_gl_tag",
                value
            )
        }
    val isTeamShareEnabled: Boolean get() = appService.isEnabled("team_share_enabled")
    val isSendbirdSdkInitialised: Boolean get() = appService.isEnabled("can_sendbird_SDKInitialised")

    /**
     * Picks the action opposite to the current status: FOLLOWING or BOTH leads to unFollow, and
     * FOLLOW or NOT_CONNECTED leads to follow. Any other status makes no request and emits an
     * ErrorModel error straight to the subscriber.
     */
    fun fetchConnectionStatus(connectionStatus: SocialHelper.ConnectionStatus, guuid: String): Observable<ConnectionItem> {
        return when (connectionStatus) {
            SocialHelper.ConnectionStatus.FOLLOWING, SocialHelper.ConnectionStatus.BOTH -> {
                unFollow(guuid)
            }
            SocialHelper.ConnectionStatus.FOLLOW, SocialHelper.ConnectionStatus.NOT_CONNECTED -> {
                follow(guuid)
            }
            else -> {
                Observable.error(ErrorModel())
            }
        }
    }

    /**
     * Wraps the status and guid in a follow-status payload and publishes it on the message pool.
     * Each connection-changing method here calls this once a non-null status arrives.
     */
    fun updateConnectionStatus(connectionStatus: MyConnectionStatus, userGuid: String) {
        val messagePoolData = ConnectionPadding(connectionStatus, userGuid)
        messagePool.publish(ConnectionStatusMessage(messagePoolData))
    }

    // Maps the response to a ConnectionItem, publishes the new status and notifies listeners
    fun follow(guuid: String): Observable<ConnectionItem> {
        // The flatMap into a single just() acts as a map, giving one item per response. When
        // data() or follow is null, both fields stay null and no status is published, but doOnNext
        // still posts the relationship event.
        return httpClient.graphQlApi.follow(guuid).flatMap { dataResponse ->
            Observable.just(ConnectionItem().apply {
                message = dataResponse.data()?.follow?.responseMessage
                status = dataResponse.data()?.follow?.status
            })
        }.doOnNext { item ->
            item.status?.let { it1 ->
                updateConnectionStatus(it1, guuid)
            }
            postRelationshipChangedEvent()
        }
    }

    /**
     * Posted after every follow and unfollow response whatever the status, but never after block,
     * unblock or unblock-and-follow.
     */
    private fun postRelationshipChangedEvent() {
        postFeatureUpdate(FeatureUpdate(EventType.RELATIONSHIP_STATUS_CHANGED))
    }

    fun unFollow(guuid: String): Observable<ConnectionItem> {
        // Mirrors follow but reads the unFollow field. A null status skips publishing but still
        // posts the relationship event.
        return httpClient.graphQlApi.unfollow(guuid).flatMap { dataResponse ->
            Observable.just(ConnectionItem().apply {
                message = dataResponse.data()?.unFollow?.responseMessage
                status = dataResponse.data()?.unFollow?.status
            })
        }.doOnNext { item ->
            item.status?.let { it1 ->
                updateConnectionStatus(it1, guuid)
            }
            postRelationshipChangedEvent()
        }
    }

    fun exitChannel(guid: String): Observable<isEnabled<ExitChannelMutation.Data>> =
        httpClient.graphQlApi.exitChannel(guid)

    /**
     * Passes the block data through unchanged. The status is published only when both
     * blockV2.status and userGuid are non-null.
     */
    fun blockUser(userId: Int, userGuid: String?): Observable<BlockMutation.Data> =
        httpClient.graphQlApi.block(userId).doOnNext { data ->
            data.blockV2?.status?.let { it1 ->
                if (userGuid != null) {
                    updateConnectionStatus(it1, userGuid)
                }
            }
        }

    fun unblockUser(userId: Int, guuid: String): Observable<ConnectionItem> {
        // Reads message and status straight from the response object rather than through data().
        // Unlike follow, no relationship-changed event is posted afterward.
        return httpClient.graphQlApi.unblock(userId).flatMap { dataResponse ->
            Observable.just(ConnectionItem().apply {
                message = dataResponse.unblock?.message
                status = dataResponse.unblock?.status
            })
        }.doOnNext { item ->
            item.status?.let { it1 ->
                updateConnectionStatus(it1, guuid)
            }
        }
    }

    fun unblockAndFollowUser(guid: String): Observable<ConnectionItem> {
        // Follows the same flow as unblockUser but is keyed by guid. The unblockAndFollow fields
        // here are read without a null check.
        return httpClient.graphQlApi.unblockAndFollow(guid).flatMap { dataResponse ->
            Observable.just(ConnectionItem().apply {
                message = dataResponse.unblockAndFollow.responseMessage
                status = dataResponse.unblockAndFollow.status
            })
        }.doOnNext { item ->
            item.status?.let { it1 ->
                updateConnectionStatus(it1, guid)
            }
        }
    }

    fun logEvent(events: NewEvents) {
        // No scheduler is set, so this runs on the thread that calls subscribe(). The rewrite
        // happens before trackEvent, so the tracked event carries the mapped value.
        Observable.fromCallable {
            // Replaces the raw round status with its tracking value
            if (events.propertiesMap.containsKey("roundStatus")) {
                // Matching ignores case, so a value that differs from COMPLETED.rawValue only in
                // letter case still yields matchCompleted. Any unmatched value yields
                // preRoundLock, including the string "null" produced by a key that is present with
                // a null value.
                val value = events.propertiesMap["roundStatus"].toString()
                events.addProperty("roundStatus", when {
                    value.equals(MatchStatus.COMPLETED.rawValue, ignoreCase = true) -> "matchCompleted"
                    value.equals(MatchStatus.IN_PROGRESS.rawValue, ignoreCase = true) -> "matchInProgress"
                    else -> "preRoundLock"
                })
            }
            trackEvent(events)
        }.subscribe()
    }

    fun fetchRecommendedProfile(
        topLimit: Int,
        screen: ScreenEnum,
    ): Observable<GetRecommendedProfileQuery.Data> {
        return httpClient.graphQlApi.recommendedProfile(topLimit, screen)
    }

    fun fetchGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> =
        httpClient.graphQlApi.glRanks(channelUrl)

    val isLeaderboardV3: Boolean get() = appService.isEnabled("group_leaderboard_v3")

    /**
     * Needs three things at once: the group-chat flag, not being in onboarding, and the
     * SDK-initialised flag that isSendbirdSdkInitialised also exposes.
     */
    val isGroupChatEnabled: Boolean
        get() = (appService.isEnabled("is_group_chat_enabled") && !isOnBoarding()) &&
                appService.isEnabled("can_sendbird_SDKInitialised")

    val isDmEnabled: Boolean get() = isDmEnabledInternal()

    private fun isDmEnabledInternal(): Boolean =
        appService.isEnabled("IS_DM_ENABLE")

    fun getChatBackgroundImage(): String =
        appService.config.getString("chat_background_image", "")

    fun fetchSearch(
        searchTag: SearchTag
    ): Observable<GetSearchQuery.Data> = httpClient.graphQlApi.search(searchTag)


    /**
     * Goes through the ServiceFactory singleton rather than the injected provider's client, as
     * updateUserStatus and inviteToContest also do.
     */
    fun fetchUserStatus(channelUrl: String, userGuid: Int): Observable<GetUserStatusQuery.Data> =
        ServiceFactory.getInstance().services.httpClient.graphQlApi.userStatus(channelUrl, userGuid)
    fun updateUserStatus(channelUrl: String, statusType: StatusType, status: Int): Observable<UpdateUserStatusMutation.Data> =
        ServiceFactory.getInstance().services.httpClient.graphQlApi.updateUserStatus(channelUrl, statusType, status)
    val isGifInGroupsEnabled: Boolean
        get() = appService.isEnabled("is_gif_in_groups_enabled")

    /**
     * Falls back to an empty string when the device holds no URL for the selected-channel key.
     */
    val selectedChannelUrl: String
        get() = device.getChannelUrl(ChannelKeys.selectedChannelKey()) ?: ""

    fun fetchOpponentInfo(opponentId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> =
        httpClient.graphQlApi.opponentInformation(opponentId)

    fun fetchMessageRequestCount(): Observable<MessageRequestCountQuery.Data> =
        httpClient.graphQlApi.messageRequestCount()

    /**
     * Passes guid first and channel URL second, the reverse of this method's parameter order. The
     * two message-request methods below do the same.
     */
    fun declineAndBlock(channelUrl: String, userGuid: String): Observable<DeclineAndBlockRequestMutation.Data> =
        httpClient.graphQlApi.declineAndBlockRequest(
            userGuid, channelUrl
        )

    /**
     * Emits the Boolean returned by the accept-message-request call. fetchBooleanFlagAlt does the
     * same for the decline call.
     */
    fun fetchBooleanFlag(channelUrl: String, userGuid: String): Observable<Boolean> = httpClient.graphQlApi.acceptMessageRequest(userGuid, channelUrl)

    fun fetchBooleanFlagAlt(channelUrl: String, userGuid: String): Observable<Boolean> = httpClient.graphQlApi.declineMessageRequest(userGuid, channelUrl)

    fun fetchChannelAndConnectionInfo(
        userGuid: String
    ): Observable<ChannelAndConnectionInfoQuery.Data> = httpClient.graphQlApi.getChannelAndConnectionInfo(userGuid)

    fun fetchCanCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> =
        httpClient.graphQlApi.canCreateRecurringContests(groupId)

    val isRecommendedProfileCardEnabled: Boolean
        get() = ExperimentClient.getBooleanVariable(
            "recommended_profile_card_experiment",
            "should_show_reasons_on_recommended_profile"
        )

    /**
     * Yields an empty string both as the config default and when the lookup returns null.
     */
    val groupLeaderboardBannerImage: String
        get() = appService.config.getString("group_leaderboard_banner_image", "") ?: ""

    fun makeGroupAdmin(
        userId: String, channelUrl: String
    ): Observable<MakeGroupAdminMutation.Data> {
        return httpClient.graphQlApi.makeGroupAdmin(userId, channelUrl)
    }

    fun removeAdmin(
        userId: String, channelUrl: String
    ): Observable<RemoveAdminFromGroupMutation.Data> {
        return httpClient.graphQlApi.removeAdminFromGroup(userId, channelUrl)
    }

    fun fetchChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> =
        httpClient.graphQlApi.channelCardData(channelUrl)

    fun fetchDmChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data> =
        httpClient.graphQlApi.dmChatCardData(userId)

    val isShowHeadToHeadDm: Boolean
        get() = appService.isEnabled("show_head_to_head_dm")

    // Remote value is in seconds
    fun getAutoRotateTimer(): Long =
        appService.config.getLong("auto_rotate_timer") * 1000

    val isShowChatBanners: Boolean
        get() = appService.isEnabled("show_chat_banners")

    fun isChatListH2hEnabled(): Boolean =
        appService.isEnabled("is_chat_list_h2h_enabled")

    /**
     * Reads the same flag as isLeaderboardV3.
     */
    val hasGroupLeaderboardV3: Boolean
        get() = appService.isEnabled("group_leaderboard_v3")

    /**
     * Alias of isShowReactionsInChat, so both read the show_reactions_in_chat flag.
     */
    val isReactionsEnabled: Boolean
        get() = isShowReactionsInChat

    val isShowReactionsInChat: Boolean
        get() = appService.isEnabled("show_reactions_in_chat")

    // One entry per reaction, indexed in map order
    val chatReactions: List<ChatReaction> by lazy {
        // Built once, on first access, by lazy. Each map entry becomes a reaction whose id is its
        // 0-based position, so the third entry gets 2. Two empty strings come before the map key
        // and value.
        val list = ArrayList<ChatReaction>()
        chatReactionMap.entries.forEachIndexed { index, entry ->
            list.add(
                ChatReaction(
                    index,
                    "",
                    "",
                    entry.key,
                    entry.value
                )
            )
        }
        list
    }

    fun fetchReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> {
        return httpClient.graphQlApi.reactionUserDetails(userIds)
    }

    /**
     * Overwrites both fields together. For example, after setPendingGroup(true, "A"),
     * isPendingGroupChanged("B") is true and isPendingGroupChanged("A") is false; after
     * setPendingGroup(false, ...) it is false for any id.
     */
    fun setPendingGroup(value: Boolean, groupId: String) {
        pendingGroupFlag = value
        this.groupId = groupId
    }

    // True when a group is pending and it is not the given one
    fun isPendingGroupChanged(groupId: String) = pendingGroupFlag && (this.groupId != groupId)


    fun inviteToContest(
        groupList: List<String>,
        inviteCode: String,
        site: String
    ): Observable<String?> {
        // Sends an empty list as the third argument, alongside the group list, invite code and
        // site.
        val request = ServiceFactory.getInstance().services.httpClient.graphQlApi.inviteToContest(
            groupList,
            inviteCode,
            emptyList(),
            site
        )
        return request.map {
            // Empty when the response has no inviteToContestMutation or no message.
            it.inviteToContestMutation?.message ?: ""
        }
    }

    /**
     * Read from remote config with no explicit default, unlike the string lookups above.
     */
    val maxGroupMemberCount: Long
        get() = appService.config.getLong("max_group_member_count")

    /**
     * A separate flag from IS_DM_ENABLE; this class never combines the two.
     */
    val isOneToOneChatDisabled: Boolean
        get() = appService.isEnabled("is_one_to_one_chat_disabled")

    val isStandardisedRecommendedProfileEnabled: Boolean
        get() = appService.isEnabled("enable_standardised_recommended_profile")
}
