// Stand-in for the Sendbird Chat SDK's reference to a reviewed message's original (SDK not
// served): what the tree's MessageReviewInfo reads and writes.
package com.sendbird.android.message

import com.google.gson.JsonObject

class OriginalMessageInfo(obj: JsonObject) {
    val channelUrl: String = obj.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    val messageId: Long = obj.get("message_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

    @JvmName("toJson\$sendbird_release")
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("message_id", messageId)
    }

    override fun toString() = "OriginalMessageInfo(channelUrl=$channelUrl, messageId=$messageId)"
}
