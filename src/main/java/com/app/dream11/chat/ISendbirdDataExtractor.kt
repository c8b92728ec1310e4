package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

/**
 * Turns Sendbird objects into the app's chat models and back, for the channel wrappers
 * (SendbirdChatFeature is the one implementation).
 */
interface ISendbirdDataExtractor {
    fun getMessage(message: BaseMessage?): IMessage?
    fun getUserInfo(chatUser: User): IChatUser
    fun getGroupUser(member: Member): IGroupUser
    fun mapErrorFromSendbird(throwable: Throwable): ErrorModel
    fun onMessageSent(groupChannel: BaseChannel)
    fun onMessageRead(groupChannel: BaseChannel)
    fun onGroupMuteStatusChanged(groupChannel: BaseChannel)
    fun getUserBanTime(): Long
    fun getGroupUrl(groupId: String): String
    fun getStringFromStorage(key: String): String
    fun setStringToStorage(key: String, value: String)
    fun getEncryptedData(plainText: String): String
}
