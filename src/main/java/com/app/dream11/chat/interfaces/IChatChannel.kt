package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.user.query.MemberListQuery
import o.LinkMetadata
import io.reactivex.Observable

/**
 * Contract for one chat channel. Work that can be slow or fail returns an Observable, while state reads
 * are plain properties and calls.
 */
interface IChatChannel {

    val channelUrl: String

    val channelName: String

    val channelProfileUrl: String

    val channelDescription: String

    val isUserOperator: Boolean

    val isGroupChannel: Boolean

    val chatDataEvents: Observable<ChatData>

    val isGroupFrozen: Boolean

    val invitationUrl: String

    val isUserMuted: Boolean

    /**
     * Get the muting state of the current user.
     */
    val currentUserMuteInfo: Observable<MuteInfo>

    fun setMessageDraft(message: String)

    fun refresh(): Observable<Boolean>

    fun initializeChannel(): Observable<Boolean>

    /**
     * Set push notification on and off for this channel.
     */
    fun setPushPreference(on: Boolean): Observable<Boolean>

    fun joinChannel(): Observable<Boolean>

    fun leaveGroup(): Observable<Boolean>

    fun markMessagesAsRead()

    // Message Related Services

    /**
     * Adds a reaction of the current user to this message.
     *
     * @param message The message to which the reaction is added
     * @param key     The key of the reaction to be added to this message
     */
    fun addMessageReaction(message: BaseMessage, key: String): Observable<ReactionEvent>

    fun removeMessageReaction(message: BaseMessage, key: String): Observable<ReactionEvent>

    /**
     * Elements of the returned list are nullable, so callers must skip null entries. Omitting
     * useCache means the cache is not used.
     */
    fun fetchInitialMessages(queryAsc: Boolean, useCache: Boolean = false)
            : Observable<MutableList<IMessage?>>

    fun fetchPreviousSucceededMessages(timeReference: Long, queryAsc: Boolean): Observable<MutableList<IMessage?>>

    fun fetchNextMessages(timeStamp: Long, queryAsc: Boolean): Observable<MutableList<IMessage?>>

    fun fetchMessagesChanges(timestamp: Long, queryAsc: Boolean): Observable<MutableList<IMessage?>>

    /**
     * Omitting fromNetwork passes false, so only callers that set it get the network path.
     */
    fun getMessagesBeforeTime(messageTimestamp: Long, queryAsc: Boolean, fromNetwork: Boolean = false): Observable<MutableList<IMessage?>>

    fun getMessagesAfterTime(messageTimestamp: Long, queryAsc: Boolean): Observable<MutableList<IMessage?>>

    /**
     * Return messages before and after the specified message timestamp.
     *
     * @param messageTimestamp
     * @param queryAsc
     */
    fun getPreviousAndNextMessages(messageTimestamp: Long, queryAsc: Boolean): Observable<MutableList<IMessage?>>

    /**
     * Only params and messageTypeStat may be null; messageTypeStat defaults to null when omitted.
     */
    fun sendTextMessage(message: String, params: LinkMetadata?, nameClass: String, messageTypeStat: String? = null): Observable<ChatChannelMessageEvent>

    fun sendGiphyGifStickerMediaMessage(message: String, media: String, type: String, width: Int, height: Int, params: String): Observable<ChatChannelMessageEvent>

    fun sendFileMessage(filePath: String, fileName: String, mimeType: String, params: String, messageCategory: String? = null): Observable<ChatChannelMessageEvent>

    fun freezeChannel(): Observable<Boolean>

    fun unfreezeChannel(): Observable<Boolean>

    fun sendContestToGroup(contestData: ChatContestCard, isJoined: Boolean, isLeader: Boolean): Observable<ChatChannelMessageEvent>

    fun getGroupMemberInfo(nameClass: String, viaSrc: String): Observable<IGroupUser?>

    fun removeUser(userId: String, heading: String, entityType: Int): Observable<Boolean>

    fun shareTextMessageToGroup(message: String, objMessageParams: LinkMetadata?): Observable<Boolean>

    fun shareFileMessageToGroup(fileURI: String, customJsonData: String, nameClass: String, viaSrc: String): Observable<Boolean>

    fun destroyChannel()

    fun sendTypingEvent(start: Boolean)

    /**
     * Omitting limit passes -1, so every implementation must accept that value.
     */
    fun getMembers(limit: Int = -1): MutableList<IGroupUser?>

    fun getParticipantListPagination(groupMemberList: IChatGroupMemberList): Observable<MutableList<IGroupUser?>>

    fun hasUserJoinedThisGroup(): Boolean

    /**
     * May be null, for example before any query exists, so callers must check before paging.
     */
    val participantListQuery: MemberListQuery?

    val memberCount: Int

    val participantCount: Int

    /**
     * Number of unread messages in this channel.
     */
    val unreadMessageCount: Int

    /**
     * Null when there is no last message to show.
     */
    val lastMessage: IMessage?

    /**
     * returns the timestamp when the channel was created
     */
    fun createdAt(): Long

    /**
     * @return the drafted message of this channel
     */
    val draftedMessage: String

    val sendBirdDataExtractor: ISendbirdDataExtractor

    val messageResultPageSize: Int

    // Number of messages before and after when getPreviousAndNextMessages is called
    val prevNextMessagseResultSize: Int

    val channelType: String

    val isPushEnabled: Boolean

}
