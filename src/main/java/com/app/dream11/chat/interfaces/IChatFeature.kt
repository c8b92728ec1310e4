package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import com.sendbird.android.collection.GroupChannelCollection
import com.apollographql.apollo.api.Response as ApiResponse
import o.UserDataManager as Feature
import common.TrackingEvent as ChatTrackingEvent
import io.reactivex.Observable as Task
import org.json.JSONException
import java.io.File

interface IChatFeature {
    /**
     * Declared so Java callers must handle JSONException, which the call itself may throw rather
     * than deliver through the Task.
     */
    @Throws(JSONException::class)
    fun requestGroupCreate(
        profileUrl: String,
        name: String?,
        desc: String?,
        list: String
    ): Task<IChatChannel>

    /**
     * Same as requestGroupCreate: a JSONException may escape the call directly.
     */
    @Throws(JSONException::class)
    fun requestGroupUpdate(
        channelUrl: String,
        profileUrl: String?,
        name: String?,
        desc: String?
    ): Task<Boolean>

    /**
     * Resolves to null instead of failing when no matching channel is returned.
     */
    fun getGroupChannelById(groupId: String): Task<IGroupChatChannel>

    fun trackChatListLoadedEvent(channelUrl: String, age: Int)
    fun getGroupInviteLink(groupName: String): String
    fun getGroupById(groupId: String): Task<IChatChannel>

    fun copyGroupInfo(groupInviteLink: String)
    fun shareGroupInfo(groupInviteLink: String)
    fun reportAbuseMessage(
        imageId: Int,
        reasonCode: Int,
        contestId: String,
        entityId: String,
        entityType: String,
        reportTypeName: String
    ): Task<ApiResponse<ReportMessageMutation.Data>>

    fun getFloodProtectionErrorCode(): Int

    fun connectChat(): Task<IChatUser>

    /**
     * Omitting the flag passes false, so callers must opt in to going offline.
     */
    fun disconnectChat(shouldSetOffline: Boolean = false)

    fun getSendBirdDataExtractor(): ISendbirdDataExtractor

    /**
     * Returns null when no collection can be built, so callers must check before loading.
     */
    fun getChatListQuery(memberChatType: Int): GroupChannelCollection?

    fun getChatRequestListQuery(): GroupChannelCollection?

    fun getFeature(): Feature?

    fun shareGroupOnWhatsApp(inviteLink: String): Task<Boolean>

    fun getAckTimeoutErrorCode(): Int

    fun getResourceNotFoundErrorCode(): Int

    fun getRequestFailedErrorCode(): Int

    fun registerForPush(token: String): Task<Boolean>

    fun isNotificationTokenRegistered(): Boolean

    fun logoutFromChat(): Task<Boolean>

    fun subscribeChannelEvents(): Task<ChannelData>

    fun subscribeMessageEvents(): Task<GroupMessageEvent>

    fun subscribeMessageReactionEvent(): Task<MessageReactionEvent>

    fun subscribeNetworkConnectionEventHandler(): Task<ConnectionEvent>

    fun subscribeTypingEvent(): Task<GroupTypingEvent>
    fun compressImage(
        imageFilePath: String,
        maxWidth: Int,
        maxHeight: Int
    ): Task<File>

    fun deleteCompressedFile(compressedFile: String): Boolean
    fun requestStoragePermission()
        : Task<PermissionEnum>

    fun isConnected(): Boolean
    fun getReportProfileReasonListing(): Task<ApiResponse<GetReportAbuseReasonsQuery.Data>>
    fun isReportMessageEnableInDM(): Boolean
    fun showToastAtCenterOfScreen(msg: String)

    /**
     * Both the response and its data may be null, so callers check both levels.
     */
    fun getMessageReportReasonListing(
        messageType: EntityType
    ): Task<ApiResponse<GetReportAbuseReasonsQuery.Data>>

    fun getOneOnChannelById(userId: String): Task<IOneToOneChatChannel>
    fun isUserBannedFromChat(): Task<IsUserBannedFromChatQuery.Data>
    /**
     * Overloaded for two event types; a call picks the overload by its argument type.
     */
    fun trackChatEvents(chatEvents: NewEvents)
    fun trackChatEvents(chatTrackingEvent: ChatTrackingEvent)
    fun getUnreadCountOfAGroup(channelUrl: String): Task<Int>

    fun getUserBanTime(): Long
    fun getGroupLeaderboardUrl(): String
    fun getCommunityGuidelinesUrl(): String
    fun getMappedChatForContest(contestId: String): Task<GetMappedChatOfContestQuery.Data>


}
