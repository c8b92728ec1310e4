package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.sendbird.android.message.BaseMessage;

import o.LinkMetadata;

/** A chat message as the chat screens show it (BaseChatMessage and its subclasses). */
public interface IMessage {
    String getReadableTimestamp();

    void setReadableTimestamp(String readableTimestamp);

    long getMessageTimestamp();

    void setMessageTimestamp(long messageTimestamp);

    long getMessageId();

    void setMessageId(long messageId);

    String getCustomType();

    void setCustomType(String customType);

    String getData();

    void setData(String data);

    ReplyMessage getParentMessage();

    void setParentMessage(ReplyMessage parentMessage);

    BaseMessage getSendbirdBaseMessage();

    void setSendbirdBaseMessage(BaseMessage sendbirdBaseMessage);

    ReplyMessage convertToReplyMessage();

    ChatReactionData getReactionData(BaseMessage baseMessage);

    IChatUser getSender();

    void setSender(IChatUser sender);

    String getSenderId();

    void setSenderId(String senderId);

    String getMessage();

    void setMessage(String message);

    String getSenderName();

    void setSenderName(String senderName);

    String getSenderTeamName();

    void setSenderTeamName(String senderTeamName);

    String getLocalId();

    LinkMetadata getLinkPreview();

    void setLinkPreview(LinkMetadata linkPreview);

    ChatMessageState getMessageState();

    void setMessageState(ChatMessageState messageState);
}
