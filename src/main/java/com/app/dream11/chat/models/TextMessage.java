/*
 * Adapts a Sendbird user message into the app's text chat message. At construction it copies text,
 * sender details, request id and a mapped delivery state from the SDK object. The caller supplies
 * the app-level sender, an optional link preview and an optional parent reply. Apart from the
 * final local id, every field can be replaced through its setter without touching the SDK message.
 * The class is open for subclasses.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;

import o.LinkMetadata;
import kotlin.jvm.internal.Intrinsics;

public class TextMessage extends BaseChatMessage implements ITextMessage {
    private final String localId;
    private LinkMetadata linkPreview;
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private String senderId;
    private String message;
    private String senderName;
    private String senderTeamName;
    private ChatMessageState messageState;

    /**
     * userMessage and messageSender must be non-null; linkPreview and parentMessage may be null
     * and are stored as given.
     */
    public TextMessage(UserMessage userMessage, IChatUser messageSender, LinkMetadata linkPreview, ReplyMessage parentMessage) {
        super((BaseMessage) userMessage);
        Intrinsics.checkNotNullParameter(userMessage, "userMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");
        this.linkPreview = linkPreview;
        this.parentMessage = parentMessage;
        this.sender = messageSender;
        // With no SDK sender, the id and both names become null rather than throwing.
        this.senderId = (userMessage.getSender() == null ? null : userMessage.getSender().getUserId());
        this.message = userMessage.getMessage();
        this.senderName = (userMessage.getSender() == null ? null : userMessage.getSender().getNickname());
        // The team name starts as the sender's nickname, the same value given to senderName.
        this.senderTeamName = (userMessage.getSender() == null ? null : userMessage.getSender().getNickname());
        // The local id is the SDK request id and cannot change afterwards.
        this.localId = userMessage.getRequestId();
        // The sending status maps to SENT, PENDING or FAILED via MessageRequestStateKt, so a
        // message still being sent starts as PENDING.
        this.messageState = MessageRequestStateKt.getMessageState(userMessage, userMessage.getSendingStatus());
    }

    @Override
    public LinkMetadata getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkMetadata linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return this.parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage parentMessage) {
        this.parentMessage = parentMessage;
    }

    @Override
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser sender) {
        this.sender = sender;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return this.localId;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        // Null is rejected, which keeps the state non-null for readers.
        Intrinsics.checkNotNullParameter(messageState, "<set-?>");
        this.messageState = messageState;
    }
}
