/*
 * Adapts a Sendbird file message into the app's chat message model. At construction it copies
 * sender details, request id, file URL and a mapped delivery state out of the SDK object. The
 * caption text and parent reply come from the caller rather than from the SDK message. After that,
 * every field except the local id can be changed through its setter, and isImageFile classifies
 * the message by its custom type. The class is open so media-specific messages can extend it.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.sendbird.android.message.BaseMessage;

import o.LinkMetadata;
import kotlin.jvm.internal.Intrinsics;

public class FileMessage extends BaseChatMessage implements IFileMessage {
    private final String localId;
    private String message;
    private LinkMetadata linkPreview;
    private ReplyMessage parentMessage;
    private String fileUrl;
    private IChatUser sender;
    private String senderId;
    private String senderName;
    private String senderTeamName;
    private ChatMessageState messageState;

    public FileMessage(com.sendbird.android.message.FileMessage fileMessage, String message, IChatUser messageSender, ReplyMessage parentMessage) {
        super((BaseMessage) fileMessage);
        Intrinsics.checkNotNullParameter(fileMessage, "fileMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");
        this.message = message;
        this.parentMessage = parentMessage;
        this.sender = messageSender;
        // A message without an SDK sender gets a null id, name and team name instead of throwing.
        this.senderId = (fileMessage.getSender() == null ? null : fileMessage.getSender().getUserId());
        this.senderName = (fileMessage.getSender() == null ? null : fileMessage.getSender().getNickname());
        // The team name is filled from the same nickname as senderName, so the two start equal
        // until one is changed through a setter.
        this.senderTeamName = (fileMessage.getSender() == null ? null : fileMessage.getSender().getNickname());
        // The local id is the SDK request id and is final, so it cannot be reassigned later.
        this.localId = fileMessage.getRequestId();
        this.fileUrl = fileMessage.getUrl();
        // Translates the SDK sending status through MessageRequestStateKt, for example SUCCEEDED
        // to SENT or CANCELED to FAILED.
        this.messageState = MessageRequestStateKt.getMessageState(fileMessage, fileMessage.getSendingStatus());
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
    public LinkMetadata getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkMetadata linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public String getFileUrl() {
        return this.fileUrl;
    }

    @Override
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        Intrinsics.checkNotNullParameter(messageState, "<set-?>");
        this.messageState = messageState;
    }

    @Override
    public boolean isImageFile() {
        // Intrinsics.areEqual is null-safe, so a null custom type returns false; only FILE_IMAGE
        // and FILE_IMAGE_REPLY_MESSAGE count as images.
        if (!Intrinsics.areEqual((Object) "FILE_IMAGE", (Object) getCustomType()) && !Intrinsics.areEqual((Object) "FILE_IMAGE_REPLY_MESSAGE", (Object) getCustomType())) {
            return false;
        }
        return true;
    }
}
