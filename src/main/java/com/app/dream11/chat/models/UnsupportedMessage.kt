package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.sendbird.android.message.BaseMessage
import o.LinkMetadata

/** A message whose custom type this app version does not support: only its sender is kept. */
class UnsupportedMessage(message: BaseMessage) : BaseChatMessage(message), IUnsupportedMessages {
    private var sender: IChatUser? = null
    private var senderId: String? = message.sender?.userId
    private var text: String? = message.message
    private var senderName: String? = message.sender?.nickname
    private var senderTeamName: String? = message.sender?.nickname
    private var linkPreview: LinkMetadata? = null
    private var messageState: ChatMessageState = ChatMessageState.SENT

    override fun getSender(): IChatUser? = sender
    override fun setSender(sender: IChatUser?) { this.sender = sender }
    override fun getSenderId(): String? = senderId
    override fun setSenderId(senderId: String?) { this.senderId = senderId }
    override fun getMessage(): String? = text
    override fun setMessage(message: String?) { text = message }
    override fun getSenderName(): String? = senderName
    override fun setSenderName(senderName: String?) { this.senderName = senderName }
    override fun getSenderTeamName(): String? = senderTeamName
    override fun setSenderTeamName(senderTeamName: String?) { this.senderTeamName = senderTeamName }
    override fun getLocalId(): String = ""
    override fun getLinkPreview(): LinkMetadata? = linkPreview
    override fun setLinkPreview(linkPreview: LinkMetadata?) { this.linkPreview = linkPreview }
    override fun getMessageState(): ChatMessageState = messageState
    override fun setMessageState(messageState: ChatMessageState) { this.messageState = messageState }
}
