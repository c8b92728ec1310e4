/*
 * Declares the chat service that screens use to connect, find or create group and one-to-one
 * channels, report abuse, register for push and send analytics. Work that is asynchronous or can
 * fail returns an RxJava Observable, with Apollo GraphQL results wrapped as ApiResponse, while
 * flags, error codes and URLs come back as plain values. The subscribe methods expose separate
 * streams for channel, message, reaction, connection and typing events. The interface itself
 * enforces no order of calls.
 */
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
import io.reactivex.Observable
import org.json.JSONException
import java.io.File

interface IChatFeature {
    /**
     * Declared so Java callers must handle JSONException, which the call itself may throw rather
     * than deliver through the Observable.
     */
    @Throws(JSONException::class)
    fun requestGroupCreate(
        profileUrl: String,
        name: String?,
        desc: String?,
        list: String
    ): Observable<IChatChannel>

    /**
     * Like group creation, this may throw JSONException directly instead of through the
     * Observable; a null name or desc is passed on as given.
     */
    @Throws(JSONException::class)
    fun requestGroupUpdate(
        channelUrl: String,
        profileUrl: String?,
        name: String?,
        desc: String?
    ): Observable<Boolean>

    /**
     * Emits the narrower IGroupChatChannel type, while getGroupById emits a plain IChatChannel.
     */
    fun getGroupChannelById(groupId: String): Observable<IGroupChatChannel>

    fun trackChatListLoadedEvent(channelUrl: String, age: Int)
    fun getGroupInviteLink(groupName: String): String
    fun getGroupById(groupId: String): Observable<IChatChannel>

    fun copyGroupInfo(groupInviteLink: String)
    fun shareGroupInfo(groupInviteLink: String)
    /**
     * entityType is a raw String here, while getMessageReportReasonListing takes the EntityType
     * enum, so callers must convert between the two.
     */
    fun reportAbuseMessage(
        imageId: Int,
        reasonCode: Int,
        contestId: String,
        entityId: String,
        entityType: String,
        reportTypeName: String
    ): Observable<ApiResponse<ReportMessageMutation.Data>>

    fun getFloodProtectionErrorCode(): Int

    fun connectChat(): Observable<IChatUser>

    fun disconnectChat(shouldSetOffline: Boolean = false)

    fun getSendBirdDataExtractor(): ISendbirdDataExtractor

    /**
     * The result is nullable, so callers must check for null before loading the list;
     * memberChatType selects which list is returned.
     */
    fun getChatListQuery(memberChatType: Int): GroupChannelCollection?

    fun getChatRequestListQuery(): GroupChannelCollection?

    fun getFeature(): Feature?

    fun shareGroupOnWhatsApp(inviteLink: String): Observable<Boolean>

    /**
     * These getters return numeric error codes, so callers can compare a failure's code against
     * them instead of hard-coding numbers.
     */
    fun getAckTimeoutErrorCode(): Int

    fun getResourceNotFoundErrorCode(): Int

    fun getRequestFailedErrorCode(): Int

    fun registerForPush(token: String): Observable<Boolean>

    fun isNotificationTokenRegistered(): Boolean

    fun logoutFromChat(): Observable<Boolean>

    fun subscribeChannelEvents(): Observable<ChannelData>

    fun subscribeMessageEvents(): Observable<GroupMessageEvent>

    fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent>

    fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent>

    fun subscribeTypingEvent(): Observable<GroupTypingEvent>
    /**
     * Compression runs inside the Observable and emits the resulting File; pass its path to
     * deleteCompressedFile once the file is no longer needed.
     */
    fun compressImage(
        imageFilePath: String,
        maxWidth: Int,
        maxHeight: Int
    ): Observable<File>

    /**
     * Takes a path String rather than the File that compressImage emits; the Boolean reports
     * whether the deletion happened.
     */
    fun deleteCompressedFile(compressedFile: String): Boolean
    fun requestStoragePermission()
        : Observable<PermissionEnum>

    fun isConnected(): Boolean
    fun getReportProfileReasonListing(): Observable<ApiResponse<GetReportAbuseReasonsQuery.Data>>
    fun isReportMessageEnableInDM(): Boolean
    fun showToastAtCenterOfScreen(msg: String)

    fun getMessageReportReasonListing(
        messageType: EntityType
    ): Observable<ApiResponse<GetReportAbuseReasonsQuery.Data>>

    fun getOneOnChannelById(userId: String): Observable<IOneToOneChatChannel>
    fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data>
    /**
     * The two overloads are resolved at compile time by argument type: NewEvents or the aliased
     * TrackingEvent.
     */
    fun trackChatEvents(chatEvents: NewEvents)
    fun trackChatEvents(chatTrackingEvent: ChatTrackingEvent)
    fun getUnreadCountOfAGroup(channelUrl: String): Observable<Int>

    fun getUserBanTime(): Long
    fun getGroupLeaderboardUrl(): String
    fun getCommunityGuidelinesUrl(): String
    fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>


}
