/*
 * Rebuilds Sendbird users, channels and message lists from JSON held in ISendbirdStore. Each JSON
 * value is turned into a string and encoded by toBase64. It is then handed to the matching
 * Sendbird buildFromSerializedData factory. getUser falls back to GuestChatUser when nothing is
 * stored or the user cannot be rebuilt.
 */
package com.app.dream11.chat

import android.util.Base64
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import core.ISendbirdStore
import java.nio.charset.Charset
import kotlin.experimental.xor

class MobitoSendbird(private val mobitoSendbird: ISendbirdStore,
                     private val dataExtractor: ISendbirdDataExtractor) {
  fun getUser(): IChatUser {
    return ISendbirdStore.findJsonObject("user")?.toString()?.toBase64()?.let {
      User.buildFromSerializedData(it)?.let { user ->
        ChatUser(user, null, null, false)
      }
    } ?: GuestChatUser()
  }

  /**
   * Base64-encodes the UTF-8 bytes with DEFAULT flags, which include line breaks. It then XORs
   * each encoded byte in place with its own index.
   */
  private fun String.toBase64(): ByteArray {
    val bytes = this.toByteArray(Charset.forName("UTF-8"))
    val s = Base64.encode(bytes, Base64.DEFAULT)
    // XOR every encoded byte with the low byte of its index
    for ((index, b) in s.withIndex()) {
      // Only the low byte of the index is used, so index 300 gives 300 and 0xFF = 44, and the
      // pattern repeats every 256 bytes.
      val v = index and 0xFF
      s[index] = (b xor v.toByte())
    }
    return s
  }

  fun getChannelInfo(key: String): BaseChannel? {
    // The stored object is stringified without a null check, and the factory result, possibly
    // null, is returned as is.
    val deserializedInfo = ISendbirdStore.getJsonObject(key).toString().toBase64()
    return BaseChannel.buildFromSerializedData(deserializedInfo)
  }

  fun getChatMessages(key: String): List<BaseMessage> {
    val messageData = ISendbirdStore.getJsonArray(key)
    // Entries the factory cannot rebuild are dropped by filterNotNull, so the result may be
    // shorter than the stored array.
    return messageData.map { element ->
      element.asJsonObject.toString().toBase64().let { deserializedInfo ->
        BaseMessage.buildFromSerializedData(deserializedInfo)
      }
    }.filterNotNull()
  }

  fun getChatList(): List<IChatChannel> {
    val channelList = ISendbirdStore.getJsonArray("chat_list").map {
      it.asJsonObject
    }
    return channelList.map { jsonObject ->
      if (jsonObject.get("channel_url").asString.contains("sendbird_group_channel")) {
        Dream11OneToOneChatChannel(jsonObject.toString().toBase64().let {
          BaseChannel.buildFromSerializedData(it)
        } as GroupChannel, dataExtractor)
      } else {
        Dream11GroupChatChannel(jsonObject.toString().toBase64().let {
          BaseChannel.buildFromSerializedData(it)
        } as GroupChannel, dataExtractor)
      }
    }
  }

}
