// Stand-in for the Sendbird Chat SDK's callback interfaces (SDK not served).
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.NotificationContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

fun interface ConnectHandler { fun onConnected(user: User?, e: SendbirdException?) }
fun interface DisconnectHandler { fun onDisconnected() }
fun interface CompletionHandler { fun onResult(e: SendbirdException?) }
fun interface PushRequestCompleteHandler { fun onComplete(status: PushTokenRegistrationStatus, e: SendbirdException?) }
fun interface GroupChannelCallbackHandler { fun onResult(channel: GroupChannel?, e: SendbirdException?) }
fun interface FeedChannelsCallbackHandler { fun onResult(channels: List<FeedChannel>?, e: SendbirdException?) }
fun interface GroupChannelListQueryResultHandler { fun onResult(channels: List<GroupChannel>?, e: SendbirdException?) }
fun interface BaseMessagesHandler { fun onResult(messages: List<BaseMessage>?, e: SendbirdException?) }
fun interface UserMessageHandler { fun onResult(message: UserMessage?, e: SendbirdException?) }
fun interface FileMessageHandler { fun onResult(message: FileMessage?, e: SendbirdException?) }
fun interface ReactionHandler { fun onResult(reactionEvent: ReactionEvent?, e: SendbirdException?) }
fun interface UsersHandler { fun onResult(users: List<User>?, e: SendbirdException?) }
fun interface MembersHandler { fun onResult(members: List<Member>?, e: SendbirdException?) }
fun interface GetMyMutedInfoHandler {
    fun onResult(isMuted: Boolean, description: String?, startAt: Long, endAt: Long, remainingDuration: Long, e: SendbirdException?)
}

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String) {}
}

abstract class GroupChannelHandler : BaseChannelHandler() {
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onUserJoined(channel: GroupChannel, user: User) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
    open fun onUserReceivedInvitation(channel: GroupChannel, inviter: User?, invitees: List<User>) {}
}

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}

interface MessageCollectionInitHandler {
    fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

/** What a message collection reports to: a group one (T GroupChannel) or a feed one. */
interface BaseMessageCollectionHandler<T : BaseChannel, CC, MC> {
    fun onHugeGapDetected()
}

interface MessageCollectionHandler : BaseMessageCollectionHandler<GroupChannel, GroupChannelContext, MessageContext> {
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
}

/** A feed (notification) channel's collection handler; the stand-in store makes no feed channels. */
interface NotificationCollectionHandler : BaseMessageCollectionHandler<FeedChannel, FeedChannelContext, NotificationContext> {
    fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel)
    fun onChannelDeleted(context: FeedChannelContext, channelUrl: String)
}

fun interface RemoveFailedMessagesHandler { fun onResult(requestIds: List<String>?, e: SendbirdException?) }

/** Asked for a new access token when the session needs one; answer through the requester. */
abstract class SessionHandler {
    abstract fun onSessionTokenRequired(sessionTokenRequester: SessionTokenRequester)
    abstract fun onSessionClosed()
    open fun onSessionRefreshed() {}
    open fun onSessionError(sendbirdException: SendbirdException) {}
}

interface SessionTokenRequester {
    /** A null token closes the session. */
    fun onSuccess(accessToken: String?)
    fun onFail()
}

/** The tree's PinnedMessageListQuery's page callback. */
fun interface PinnedMessagesHandler { fun onResult(pinnedMessages: List<com.sendbird.android.message.PinnedMessage>?, e: SendbirdException?) }
