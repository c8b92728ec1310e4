// Stand-in for the Sendbird Chat SDK's channels (SDK not served). A GroupChannel object is the
// stand-in store's own record, so every holder sees its current members, messages and state.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GetMyMutedInfoHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.network.commands.api.channel.group.MarkAsReadRequest
import com.sendbird.android.internal.utils.Response
import org.json.JSONObject

enum class Role { NONE, OPERATOR }

/** A message type filter and the wire type it keeps (ALL: none; the tree's Sqlcipher DAO copies store a message's). */
enum class MessageTypeFilter(val value: String) { ALL(""), USER("MESG"), FILE("FILE"), ADMIN("ADMM") }

abstract class BaseChannel internal constructor(val url: String) {
    abstract val channelType: ChannelType
    var name: String = ""
    var coverUrl: String = ""
    var data: String = ""
    var customType: String? = null
    var createdAt: Long = System.currentTimeMillis()
    var isFrozen: Boolean = false
        internal set
    /** The store's records are always current (never a stale cached copy). */
    val isDirty: Boolean get() = false
    /** The current user's role here (a group channel's member role; none elsewhere). */
    @get:JvmName("getCurrentUserRole\$sendbird_release")
    internal val currentUserRole: Role get() = (this as? GroupChannel)?.myRole ?: Role.NONE

    /** This channel in the SDK's serialized form, which [buildFromSerializedData] reads (a feed channel: its group channel). */
    fun serialize(): ByteArray? =
        ((this as? GroupChannel) ?: (this as? FeedChannel)?.groupChannel)?.let { com.sendbird.android.internalEncode(it.toJson()) }

    companion object {
        /** Rebuilds a channel from the SDK's serialized form (see [com.sendbird.android.internalDecode]). */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? =
            com.sendbird.android.internalDecode(data)?.let { GroupChannel.fromJson(it) }
    }
}

class GroupChannel internal constructor(url: String) : BaseChannel(url) {
    override val channelType: ChannelType get() = ChannelType.GROUP
    enum class PushTriggerOption { DEFAULT, ALL, OFF, MENTION_ONLY }

    var isSuper: Boolean = false
    var isPublic: Boolean = false
    var isDistinct: Boolean = false
    var isEphemeral: Boolean = false
    internal val memberList = ArrayList<Member>()
    internal val messages = ArrayList<BaseMessage>()
    internal val typing = LinkedHashSet<String>()
    internal val pushOff = HashSet<String>()
    internal val bans = HashMap<String, Long>()
    internal val mutes = HashMap<String, Long>()
    internal val readAt = HashMap<String, Long>()

    /** The range of this channel's messages synced so far (the tree's chunk syncs keep it). */
    @Volatile
    var messageChunk: MessageChunk? = null
        internal set

    /** Merges [chunk] into the current one; false when they do not touch (nothing changes). */
    @Synchronized
    internal fun updateMessageChunk(chunk: MessageChunk): Boolean {
        val current = messageChunk
        messageChunk = if (current == null) chunk else current.mergedWith(chunk) ?: return false
        return true
    }

    @Synchronized
    internal fun resetMessageChunk(chunk: MessageChunk) {
        messageChunk = chunk
    }

    @Synchronized
    internal fun clearMessageChunk() {
        messageChunk = null
    }

    /** Messages before this time are hidden from members (the store never hides history). */
    val messageOffsetTimestamp: Long get() = 0L

    val members: List<Member> get() = memberList.toList()
    val memberCount: Int get() = memberList.size
    val joinedMemberCount: Int get() = memberList.count { it.memberState == MemberState.JOINED }
    val lastMessage: BaseMessage? get() = messages.lastOrNull { it.sendingStatus == SendingStatus.SUCCEEDED }
    val typingUsers: List<User> get() = memberList.filter { it.userId in typing && it.userId != me() }

    private fun me(): String? = SendbirdChat.currentUser?.userId
    private fun myMember(): Member? = memberList.firstOrNull { it.userId == me() }

    val myMemberState: MemberState get() = myMember()?.memberState ?: MemberState.NONE
    val myRole: Role get() = myMember()?.role ?: Role.NONE
    val myMutedState: MutedState get() = if (isMuted(me())) MutedState.MUTED else MutedState.UNMUTED
    val myPushTriggerOption: PushTriggerOption
        get() = if (me() in pushOff) PushTriggerOption.OFF else PushTriggerOption.ALL

    val unreadMessageCount: Int
        get() {
            val since = readAt[me()] ?: 0L
            return messages.count { it.sender?.userId != me() && it.createdAt > since && it.sendingStatus == SendingStatus.SUCCEEDED }
        }

    private fun isMuted(userId: String?): Boolean = (mutes[userId] ?: 0L).let { it == -1L || it > System.currentTimeMillis() }

    private fun guard(handler: (SendbirdException) -> Unit): Boolean {
        val error = SendbirdChat.requireConnection() ?: return true
        handler(error)
        return false
    }

    fun startTyping() {
        me()?.let { if (typing.add(it)) SendbirdChat.dispatch { h -> (h as? GroupChannelHandler)?.onTypingStatusUpdated(this) } }
    }

    fun endTyping() {
        me()?.let { if (typing.remove(it)) SendbirdChat.dispatch { h -> (h as? GroupChannelHandler)?.onTypingStatusUpdated(this) } }
    }

    fun markAsRead(handler: CompletionHandler?) {
        if (!guard { handler?.onResult(it) }) return
        // As the SDK does: a mark-as-read request (the tree's MarkAsReadRequest) for the current user.
        val response = SendbirdChat.context!!.requestQueue.send(MarkAsReadRequest(url, SendbirdChat.currentUser, emptyList())).get()
        handler?.onResult((response as? Response.Failure)?.e)
    }

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        if (!guard { handler?.onResult(it) }) return
        if (option == PushTriggerOption.OFF) pushOff.add(me()!!) else pushOff.remove(me()!!)
        handler?.onResult(null)
    }

    fun join(handler: CompletionHandler?) {
        if (!guard { handler?.onResult(it) }) return
        val user = SendbirdChat.currentUser!!
        val banEnd = bans[user.userId]
        if (banEnd != null && (banEnd == -1L || banEnd > System.currentTimeMillis())) {
            handler?.onResult(SendbirdException("User is banned from the channel.", SendbirdException.ERR_BANNED))
            return
        }
        val member = myMember() ?: Member(user.userId).also { user.copyInto(it); memberList.add(it) }
        member.memberState = MemberState.JOINED
        handler?.onResult(null)
        SendbirdChat.dispatch { (it as? GroupChannelHandler)?.onUserJoined(this, member) }
    }

    fun leave(handler: CompletionHandler?) {
        if (!guard { handler?.onResult(it) }) return
        val member = myMember()
        if (member == null) {
            handler?.onResult(SendbirdException("Not a member of the channel.", SendbirdException.ERR_NOT_FOUND))
            return
        }
        memberList.remove(member)
        handler?.onResult(null)
        SendbirdChat.dispatch { (it as? GroupChannelHandler)?.onUserLeft(this, member) }
    }

    fun createOperatorListQuery(limit: Int = 20): OperatorListQuery = OperatorListQuery(this, limit)

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(this, params)

    fun banUser(userId: String, description: String?, seconds: Int, handler: CompletionHandler?) {
        if (!guard { handler?.onResult(it) }) return
        if (myRole != Role.OPERATOR) {
            handler?.onResult(SendbirdException("Only operators can ban.", SendbirdException.ERR_REQUEST_FAILED))
            return
        }
        val member = memberList.firstOrNull { it.userId == userId }
        if (member == null) {
            handler?.onResult(SendbirdException("User is not a member.", 400202))
            return
        }
        val endAt = if (seconds < 0) -1L else System.currentTimeMillis() + seconds * 1000L
        bans[userId] = endAt
        memberList.remove(member)
        handler?.onResult(null)
        val restricted = RestrictedUser(userId, description, endAt).also { member.copyInto(it) }
        SendbirdChat.dispatch { it.onUserBanned(this, restricted) }
    }

    fun freeze(handler: CompletionHandler?) = setFrozen(true, handler)

    fun unfreeze(handler: CompletionHandler?) = setFrozen(false, handler)

    private fun setFrozen(frozen: Boolean, handler: CompletionHandler?) {
        if (!guard { handler?.onResult(it) }) return
        if (myRole != Role.OPERATOR) {
            handler?.onResult(SendbirdException("Only operators can freeze.", SendbirdException.ERR_REQUEST_FAILED))
            return
        }
        isFrozen = frozen
        handler?.onResult(null)
        SendbirdChat.dispatch { if (frozen) it.onChannelFrozen(this) else it.onChannelUnfrozen(this) }
    }

    fun getMyMutedInfo(handler: GetMyMutedInfoHandler) {
        if (!guard { handler.onResult(false, null, 0, 0, 0, it) }) return
        val end = mutes[me()] ?: 0L
        val muted = isMuted(me())
        handler.onResult(muted, null, 0L, end, if (muted && end > 0) end - System.currentTimeMillis() else 0L, null)
    }

    /** [getMyMutedInfo] answered in the caller's thread. */
    @Throws(SendbirdException::class)
    internal fun getMyMutedInfoBlocking(): MutedInfoResult {
        SendbirdChat.requireConnection()?.let { throw it }
        val end = mutes[me()] ?: 0L
        val muted = isMuted(me())
        return MutedInfoResult(muted, null, 0L, end, if (muted && end > 0) end - System.currentTimeMillis() else 0L)
    }

    /** Records [user]'s mute ending (unmuted: none). */
    internal fun updateMutedState(user: User, muted: Boolean) {
        if (muted) mutes[user.userId] = -1L else mutes.remove(user.userId)
    }

    fun refresh(handler: CompletionHandler?) {
        if (!guard { handler?.onResult(it) }) return
        handler?.onResult(if (SendbirdChat.channel(url) === this) null
        else SendbirdException("Channel not found.", SendbirdException.ERR_NOT_FOUND))
    }

    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelCallbackHandler?) {
        if (!guard { handler?.onResult(null, it) }) return
        params.name?.let { name = it }
        params.data?.let { data = it }
        params.coverUrl?.let { coverUrl = it }
        params.coverImage?.let { coverUrl = it.toURI().toString() }
        handler?.onResult(this, null)
        SendbirdChat.dispatch { it.onChannelChanged(this) }
    }

    private fun <M : BaseMessage> send(message: M, fail: (M, SendbirdException) -> Unit, done: (M) -> Unit): M {
        val error = SendbirdChat.requireConnection()
            ?: when {
                myMemberState != MemberState.JOINED ->
                    SendbirdException("Not a member of the channel.", 900020)
                isFrozen && myRole != Role.OPERATOR -> SendbirdException("Channel is frozen.", 900050)
                isMuted(me()) -> SendbirdException("User is muted.", 900041)
                else -> null
            }
        SendbirdChat.post {
            if (error != null) {
                message.sendingStatus = SendingStatus.FAILED
                fail(message, error)
            } else {
                message.messageId = SendbirdChat.nextMessageId()
                message.createdAt = System.currentTimeMillis()
                message.sendingStatus = SendingStatus.SUCCEEDED
                messages.add(message)
                done(message)
            }
        }
        return message
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val message = UserMessage(url, params.message, SendbirdChat.currentUser)
        message.customType = params.customType ?: ""
        message.data = params.data ?: ""
        return send(message, { m, e -> handler?.onResult(m, e) }, { handler?.onResult(it, null) })
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage? {
        val file = params.file
        val fileUrl = params.fileUrl ?: file?.toURI()?.toString()
        if (fileUrl == null) {
            handler?.onResult(null, SendbirdException("File or URL is required.", SendbirdException.ERR_INVALID_PARAMETER))
            return null
        }
        val message = FileMessage(url, fileUrl, params.fileName ?: file?.name ?: "", SendbirdChat.currentUser)
        message.type = params.mimeType ?: ""
        message.size = params.fileSize ?: file?.length()?.toInt() ?: 0
        message.customType = params.customType ?: ""
        message.data = params.data ?: ""
        return send(message, { m, e -> handler?.onResult(m, e) }, { handler?.onResult(it, null) })
    }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionHandler?) =
        react(message, key, ReactionEventAction.ADD, handler)

    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionHandler?) =
        react(message, key, ReactionEventAction.DELETE, handler)

    private fun react(message: BaseMessage, key: String, action: ReactionEventAction, handler: ReactionHandler?) {
        if (!guard { handler?.onResult(null, it) }) return
        val stored = messages.firstOrNull { it.messageId == message.messageId }
        if (stored == null) {
            handler?.onResult(null, SendbirdException("Message not found.", SendbirdException.ERR_NOT_FOUND))
            return
        }
        val event = ReactionEvent(stored.messageId, key, me()!!, action, System.currentTimeMillis())
        stored.applyReactionEvent(event)
        if (stored !== message) message.applyReactionEvent(event)
        SendbirdChat.post {
            handler?.onResult(event, null)
            SendbirdChat.dispatch { it.onReactionUpdated(this, event) }
        }
    }

    internal fun toJson(): JSONObject = JSONObject().put("channel_url", url).put("name", name)
        .put("cover_url", coverUrl).put("data", data).put("custom_type", customType ?: "")

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            SendbirdChat.requireConnection()?.let { handler.onResult(null, it); return }
            val channel = SendbirdChat.channel(channelUrl)
            if (channel == null) handler.onResult(null, SendbirdException("Channel not found.", SendbirdException.ERR_NOT_FOUND))
            else handler.onResult(channel, null)
        }

        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler) {
            SendbirdChat.requireConnection()?.let { handler.onResult(null, it); return }
            val me = SendbirdChat.currentUser!!
            val ids = LinkedHashSet<String>().apply { add(me.userId); addAll(params.userIds) }
            if (params.isDistinct) {
                SendbirdChat.channels.values.firstOrNull { c ->
                    c.isDistinct && c.memberList.map { it.userId }.toSet() == ids
                }?.let { handler.onResult(it, null); return }
            }
            val url = params.channelUrl ?: "sendbird_group_channel_${SendbirdChat.nextMessageId()}_${System.nanoTime()}"
            if (SendbirdChat.channels.containsKey(url)) {
                handler.onResult(null, SendbirdException("Channel URL already exists.", 400202))
                return
            }
            val channel = GroupChannel(url)
            channel.name = params.name ?: ""
            channel.data = params.data ?: ""
            channel.customType = params.customType
            channel.coverUrl = params.coverUrl ?: params.coverImage?.toURI()?.toString() ?: ""
            channel.isSuper = params.isSuper
            channel.isPublic = params.isPublic
            channel.isDistinct = params.isDistinct
            channel.isEphemeral = params.isEphemeral
            for (id in ids) {
                val member = Member(id)
                SendbirdChat.userOf(id).copyInto(member)
                member.role = if (id in params.operatorUserIds) Role.OPERATOR else Role.NONE
                member.memberState = if (id == me.userId || params.isPublic) MemberState.JOINED else MemberState.INVITED
                channel.memberList.add(member)
            }
            SendbirdChat.channels[url] = channel
            handler.onResult(channel, null)
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)

        internal fun fromJson(json: JSONObject): GroupChannel? {
            val url = json.optString("channel_url", "")
            if (url.isEmpty()) return null
            val channel = GroupChannel(url)
            channel.name = json.optString("name", "")
            channel.coverUrl = json.optString("cover_url", "")
            channel.data = json.optString("data", "")
            channel.customType = json.optString("custom_type", "").ifEmpty { null }
            channel.createdAt = json.optLong("created_at", 0L) * 1000L
            json.optJSONArray("members")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val m = arr.getJSONObject(i)
                    val user = User.fromJson(m) ?: continue
                    val member = Member(user.userId)
                    user.copyInto(member)
                    member.memberState = if (m.optString("state") == "invited") MemberState.INVITED else MemberState.JOINED
                    member.role = if (m.optString("role") == "operator") Role.OPERATOR else Role.NONE
                    channel.memberList.add(member)
                }
            }
            return channel
        }
    }
}
