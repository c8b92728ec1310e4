// Stand-in for the Sendbird Chat SDK's messages and reactions (SDK not served).
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import org.json.JSONObject

enum class SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED }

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
        this(json.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
            json.getAsJsonObject("user")?.let { User.fromJson(JSONObject(it.toString())) }) {
        messageId = json.get("message_id")?.asLong ?: json.get("msg_id")?.asLong ?: 0L
        createdAt = json.get("created_at")?.asLong ?: 0L
        customType = json.get("custom_type")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        data = json.get("data")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        sendingStatus = SendingStatus.SUCCEEDED
    }

    /** A new message of [channel] before it is sent (or a copy of [baseMessage]'s state under a new request). */
    @JvmOverloads
    internal constructor(
        context: SendbirdContext?, channelManager: ChannelManager?, channel: BaseChannel, requestId: String,
        createdAt: Long, sender: Sender?, sendingStatus: SendingStatus, baseMessage: BaseMessage? = null
    ) : this(channel.url, sender) {
        this.requestId = requestId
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
        internal set
    var requestId: String = java.util.UUID.randomUUID().toString()
        internal set
    internal val reactionList = ArrayList<Reaction>()
    val reactions: List<Reaction> get() = reactionList.toList()
    abstract val message: String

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
    BaseMessage(channelUrl, sender)

class FileMessage internal constructor(channelUrl: String, val url: String, val name: String, sender: User?) :
    BaseMessage(channelUrl, sender) {
    var type: String = ""
        internal set
    var size: Int = 0
        internal set
    override val message: String get() = ""
}

class AdminMessage internal constructor(channelUrl: String, override val message: String) :
    BaseMessage(channelUrl, null)
