// Stand-in for the Sendbird Chat SDK's messages and reactions (SDK not served).
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import org.json.JSONObject

enum class SendingStatus {
    NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED;

    /** The status as the tree's Sqlcipher DAO copies store it. */
    val value: String get() = name.lowercase()

    /** Whether a message in this status is the server's record (sent), not a local one (the tree's MultipleFilesMessage asks). */
    @JvmName("isFromServer\$sendbird_release")
    internal fun isFromServer(): Boolean = this == SUCCEEDED
}

/** A feed notification's status; the stand-in store sends no notifications, so its messages have none. */
enum class NotificationMessageStatus(val value: String) { NONE("none") }

enum class ReactionEventAction { ADD, DELETE }

enum class ReplyType { NONE, ALL, ONLY_REPLY_TO_CHANNEL }

/** A change of a message's thread (replies); the stand-in store keeps no threads. */
class ThreadInfoUpdateEvent(val targetMessageId: Long)

class ReactionEvent(
    val messageId: Long,
    val key: String,
    val userId: String,
    val operation: ReactionEventAction,
    val updatedAt: Long
)

class Reaction(val key: String) {
    internal val ids = ArrayList<String>()
    var updatedAt: Long = 0L
        internal set
    val userIds: List<String> get() = ids.toList()
}

abstract class BaseMessage internal constructor(val channelUrl: String, open val sender: User?) {
    /** A message from an API answer's JSON (the tree's BaseFileMessage builds so), as [fromJson] reads it. */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, json: JsonObject) :
        this(channelUrlOf(json), senderOf(json)) {
        readJson(context, channelManager, json)
    }

    /**
     * Sets this message's fields from [json] (what [toJson] writes, or an API answer: a message
     * without "sending_status" is a sent one) and keeps the [context] and [channelManager] it was
     * built with.
     */
    internal fun readJson(context: SendbirdContext?, channelManager: ChannelManager?, json: JsonObject) {
        this.context = context
        this.channelManager = channelManager
        messageId = json.get("message_id")?.asLong ?: json.get("msg_id")?.asLong ?: 0L
        createdAt = json.get("created_at")?.asLong ?: 0L
        customType = json.get("custom_type")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        data = json.get("data")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        text = json.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        parentMessageId = json.get("parent_message_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
        isReplyToChannel = json.get("is_reply_to_channel")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        channelType = stringOf(json, "channel_type")?.let { t -> ChannelType.values().firstOrNull { it.value == t } } ?: ChannelType.GROUP
        json.get("request_id")?.takeIf { it.isJsonPrimitive }?.asString?.let { reqId = it }
        sendingStatus = json.get("sending_status")?.takeIf { it.isJsonPrimitive }?.asString
            ?.let { s -> SendingStatus.values().firstOrNull { it.name == s } } ?: SendingStatus.SUCCEEDED
    }

    /** This message as JSON that [readJson] reads back (the tree's MultipleFilesMessage adds its own fields and copies through it). */
    open fun `toJson$sendbird_release`(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        sender?.let { add("user", com.google.gson.JsonParser.parseString(it.toJson().toString())) }
        addProperty("message_id", messageId)
        addProperty("created_at", createdAt)
        addProperty("custom_type", customType)
        addProperty("data", data)
        addProperty("message", message)
        addProperty("parent_message_id", parentMessageId)
        addProperty("is_reply_to_channel", isReplyToChannel)
        addProperty("channel_type", channelType.value)
        addProperty("request_id", reqId)
        addProperty("sending_status", sendingStatus.name)
    }

    /** A new message of [channel] before it is sent (or a copy of [baseMessage]'s state under a new request). */
    @JvmOverloads
    internal constructor(
        context: SendbirdContext?, channelManager: ChannelManager?, channel: BaseChannel, requestId: String,
        createdAt: Long, sender: Sender?, sendingStatus: SendingStatus, baseMessage: BaseMessage? = null
    ) : this(channel.url, sender) {
        this.context = context
        this.channelManager = channelManager
        this.reqId = requestId
        this.createdAt = createdAt
        this.sendingStatus = sendingStatus
        if (baseMessage != null) {
            customType = baseMessage.customType
            data = baseMessage.data
            parentMessageId = baseMessage.parentMessageId
        }
    }

    var messageId: Long = 0L
        internal set
    var createdAt: Long = System.currentTimeMillis()
        internal set
    /** When the message last changed (sent, or a reaction); at least [createdAt]. */
    var updatedAt: Long = 0L
        get() = maxOf(field, createdAt)
        internal set
    var customType: String = ""
    /** The message this one replies to in a thread (0: none). */
    var parentMessageId: Long = 0L
    var data: String = ""
    var sendingStatus: SendingStatus = SendingStatus.PENDING
        @JvmName("setSendingStatus\$sendbird_release") internal set
    /** The id this device gave the message when sending it. */
    var reqId: String = java.util.UUID.randomUUID().toString()
        internal set
    open val requestId: String get() = reqId
    /** The context and channel manager a message of the tree's copies was built with (null for the store's own records). */
    @get:JvmName("getContext\$sendbird_release")
    internal var context: SendbirdContext? = null
    @get:JvmName("getChannelManager\$sendbird_release")
    internal var channelManager: ChannelManager? = null
    /** Extra values kept with the message; a copy takes them over. */
    @get:JvmName("get_extras\$sendbird_release")
    internal val _extras: MutableMap<String, Any?> = LinkedHashMap()
    /** The parameters a local message was created from. */
    internal var createParams: com.sendbird.android.params.BaseMessageCreateParams? = null
    /** The parameters this message was created from, while it is a local (unsent) one. */
    open val messageCreateParams: com.sendbird.android.params.BaseMessageCreateParams?
        get() = if (sendingStatus.isFromServer()) null else createParams
    /** A failed send can be sent again. */
    open fun isResendable(): Boolean = sendingStatus == SendingStatus.FAILED
    /** Whether the SDK may resend it by itself: a resendable one. */
    open fun `isAutoResendable$sendbird_release`(): Boolean = isResendable()
    internal val reactionList = ArrayList<Reaction>()
    val reactions: List<Reaction> get() = reactionList.toList()
    /**
     * Starts a local message (a new send, a copy of [from] for another channel, or a scheduled
     * one) of the tree's MessageFactory: a new request id, now as its time, [status].
     */
    internal fun startLocal(context: SendbirdContext, channelManager: ChannelManager, status: SendingStatus, from: BaseMessage?) {
        this.context = context
        this.channelManager = channelManager
        reqId = com.sendbird.android.internal.utils.generateRequestId()
        createdAt = System.currentTimeMillis()
        sendingStatus = status
        if (from != null) {
            customType = from.customType
            data = from.data
            parentMessageId = from.parentMessageId
        }
    }

    /** The kind of channel the message is in (the store's are group channels). */
    var channelType: ChannelType = ChannelType.GROUP
        internal set
    /** A reply that is also shown in the channel (the store keeps no threads). */
    var isReplyToChannel: Boolean = false
        internal set
    /** Whether the message waits to be resent by the SDK by itself (nothing registers one in the stand-in). */
    var isAutoResendRegistered: Boolean = false
        internal set
    /** A feed notification's status (the stand-in store sends none). */
    var notificationMessageStatus: NotificationMessageStatus = NotificationMessageStatus.NONE
        internal set

    /** This message in the SDK's serialized form, which [buildFromSerializedData] reads. */
    fun serialize(): ByteArray = com.sendbird.android.internalEncode(JSONObject(`toJson$sendbird_release`().toString()).apply {
        if (!has("type")) put("type", when (this@BaseMessage) {
            is FileMessage, is BaseFileMessage -> MessageTypeFilter.FILE.value
            is AdminMessage -> MessageTypeFilter.ADMIN.value
            else -> MessageTypeFilter.USER.value
        })
        (this@BaseMessage as? FileMessage)?.let { put("file", JSONObject().put("url", it.url).put("name", it.name)) }
    })

    /** The message's text (from its JSON; a subclass may hold its own). */
    internal var text: String = ""
    open val message: String get() = text

    fun summarizedToString(): String = "${javaClass.simpleName}(messageId=$messageId, createdAt=$createdAt)"

    /** Applies a reaction change, as the SDK does for events newer than the reaction's state. */
    fun applyReactionEvent(event: ReactionEvent): Boolean {
        if (event.messageId != messageId) return false
        val reaction = reactionList.firstOrNull { it.key == event.key }
        if (reaction != null && reaction.updatedAt > event.updatedAt) return false
        when (event.operation) {
            ReactionEventAction.ADD -> {
                val r = reaction ?: Reaction(event.key).also { reactionList.add(it) }
                if (event.userId !in r.ids) r.ids.add(event.userId)
                r.updatedAt = event.updatedAt
            }
            ReactionEventAction.DELETE -> if (reaction != null) {
                reaction.ids.remove(event.userId)
                reaction.updatedAt = event.updatedAt
                if (reaction.ids.isEmpty()) reactionList.remove(reaction)
            }
        }
        updatedAt = maxOf(updatedAt, event.updatedAt)
        return true
    }

    /** The parent's current form for a reply; the stand-in's messages hold no parent copy. */
    fun applyParentMessage(parentMessage: BaseMessage): Boolean = parentMessage.messageId == parentMessageId

    /** The stand-in store keeps no threads: nothing to apply. */
    fun applyThreadInfoUpdateEvent(event: ThreadInfoUpdateEvent): Boolean = false

    /** Whether replies point at this message. */
    val hasChildMessages: Boolean get() = false

    /** The stand-in's messages are the store's records, shared by every holder: nothing is dropped. */
    fun filterMessagePayload(filter: com.sendbird.android.params.common.MessagePayloadFilter) {}

    companion object {
        internal fun channelUrlOf(json: JsonObject): String = json.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""

        internal fun senderOf(json: JsonObject): User? = json.getAsJsonObject("user")?.let { User.fromJson(JSONObject(it.toString())) }

        internal fun stringOf(json: JsonObject, key: String): String? = json.get(key)?.takeIf { it.isJsonPrimitive }?.asString

        /** The stand-in's messages are the store's records; a clone is the same record. */
        @JvmStatic
        fun clone(message: BaseMessage?): BaseMessage? = message

        /** Rebuilds a message from the SDK's serialized form (see [com.sendbird.android.internalDecode]). */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? =
            com.sendbird.android.internalDecode(data)?.let { fromJson(it) }

        /** A message of [channelUrl] from an API answer's JSON (the SDK's MessageFactory reads it so). */
        internal fun fromJson(json: com.google.gson.JsonObject, channelUrl: String): BaseMessage? =
            fromJson(JSONObject(json.toString()).put("channel_url", channelUrl))

        internal fun fromJson(json: JSONObject): BaseMessage? {
            val channelUrl = json.optString("channel_url", "")
            val sender = json.optJSONObject("user")?.let { User.fromJson(it) }
            val msg: BaseMessage = when (json.optString("type", "MESG")) {
                "FILE" -> FileMessage(channelUrl, json.optJSONObject("file")?.optString("url") ?: json.optString("url"),
                    json.optJSONObject("file")?.optString("name") ?: "", sender)
                "ADMM" -> AdminMessage(channelUrl, json.optString("message", ""))
                "MESG" -> UserMessage(channelUrl, json.optString("message", ""), sender)
                else -> return null
            }
            msg.messageId = json.optLong("message_id", json.optLong("msg_id", 0L))
            msg.createdAt = json.optLong("created_at", 0L)
            msg.customType = json.optString("custom_type", "")
            msg.data = json.optString("data", "")
            msg.sendingStatus = SendingStatus.SUCCEEDED
            return msg
        }
    }
}

class UserMessage internal constructor(channelUrl: String, override val message: String, sender: User?) :
    BaseMessage(channelUrl, sender) {
    /** The poll the message carries (the stand-in store keeps none). */
    var poll: com.sendbird.android.poll.Poll? = null
        internal set

    /** A message from an API answer's JSON or [toJson]'s (the tree's MessageFactory builds so). */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
        this(channelUrlOf(json), stringOf(json, "message") ?: "", senderOf(json)) {
        readJson(context, channelManager, json)
    }

    /** A new message of [channel] from [params], sent by the current user. */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: UserMessageCreateParams) :
        this(channel.url, params.message, Sender.toSender(context.currentUser, channel.currentUserRole)) {
        startLocal(context, channelManager, SendingStatus.PENDING, null)
        customType = params.customType ?: ""
        data = params.data ?: ""
        createParams = params
    }

    /** A copy of [original] to send to [channel] by the current user. */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, original: UserMessage) :
        this(channel.url, original.message, Sender.toSender(context.currentUser, channel.currentUserRole)) {
        startLocal(context, channelManager, SendingStatus.PENDING, original)
    }

    /** A message of [channel] to be sent at [ScheduledUserMessageCreateParams.scheduledAt] (its time). */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: GroupChannel, params: ScheduledUserMessageCreateParams) :
        this(channel.url, params.message, Sender.toSender(context.currentUser, channel.currentUserRole)) {
        startLocal(context, channelManager, SendingStatus.SCHEDULED, null)
        createdAt = params.scheduledAt
    }
}

class FileMessage internal constructor(channelUrl: String, val url: String, val name: String, sender: User?) :
    BaseMessage(channelUrl, sender) {
    var type: String = ""
        internal set
    var size: Int = 0
        internal set
    override val message: String get() = ""

    /** A message from an API answer's JSON (its file's "url", "name", "type", "size", in "file" or at the top). */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
        this(channelUrlOf(json), fileField(json, "url") ?: "", fileField(json, "name") ?: "", senderOf(json)) {
        readJson(context, channelManager, json)
        type = fileField(json, "type") ?: ""
        size = fileField(json, "size")?.toIntOrNull() ?: 0
    }

    /** A new message of [channel] from [params] (a file's url, or the file itself), sent by the current user. */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: FileMessageCreateParams) :
        this(channel.url, params.fileUrl ?: params.file?.toURI()?.toString() ?: "", params.fileName ?: params.file?.name ?: "",
            Sender.toSender(context.currentUser, channel.currentUserRole)) {
        startLocal(context, channelManager, SendingStatus.PENDING, null)
        type = params.mimeType ?: ""
        size = params.fileSize ?: params.file?.length()?.toInt() ?: 0
        customType = params.customType ?: ""
        data = params.data ?: ""
        createParams = params
    }

    /** A copy of [original] (the same file) to send to [channel] by the current user. */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, original: FileMessage) :
        this(channel.url, original.url, original.name, Sender.toSender(context.currentUser, channel.currentUserRole)) {
        startLocal(context, channelManager, SendingStatus.PENDING, original)
        type = original.type
        size = original.size
    }

    /** A message of [channel] with the file at [ScheduledFileMessageCreateParams.fileUrl], to be sent at its scheduled time. */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: GroupChannel, params: ScheduledFileMessageCreateParams) :
        this(channel.url, params.fileUrl, "", Sender.toSender(context.currentUser, channel.currentUserRole)) {
        startLocal(context, channelManager, SendingStatus.SCHEDULED, null)
        createdAt = params.scheduledAt
    }

    private companion object {
        fun fileField(json: JsonObject, key: String): String? =
            json.get("file")?.takeIf { it.isJsonObject }?.asJsonObject?.let { stringOf(it, key) } ?: stringOf(json, key)
    }
}

class AdminMessage internal constructor(channelUrl: String, override val message: String) :
    BaseMessage(channelUrl, null) {
    /** A message from an API answer's JSON (the tree's MessageFactory builds so). */
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
        this(channelUrlOf(json), stringOf(json, "message") ?: "") {
        readJson(context, channelManager, json)
    }
}
