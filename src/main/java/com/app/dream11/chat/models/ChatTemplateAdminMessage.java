/*
 * Wraps a Sendbird admin message together with its parsed template as a chat message, exposing
 * flags for push display and for automatic contest messages. The text is copied from the SDK
 * message at construction and the state starts as SENT. Sender fields, link preview and text are
 * plain mutable fields set later through setters. The template and both flags are fixed for the
 * life of the object.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.LinkMetadata;
import kotlin.jvm.internal.Intrinsics;

public final class ChatTemplateAdminMessage extends BaseChatMessage implements IAdminTemplateMessage {
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private final boolean isAutomaticContestAdminMessage;
    private final String localId;
    private String message;
    private ChatMessageState messageState;
    private LinkMetadata linkPreview;
    /**
     * The constructor does not set sender, senderId, senderName or senderTeamName, so each stays
     * null until its setter is called.
     */
    private IChatUser sender;
    private String senderId;
    private String senderName;
    private String senderTeamName;
    private final boolean shouldShowPush;

    // Defaults isAutomaticContestAdminMessage to false when bit 8 of the mask is set.
    public ChatTemplateAdminMessage(AdminMessage adminMessage, AdminMessageTemplate adminMessageTemplate, boolean shouldShowPush, boolean isAutomaticContestAdminMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // No other bit of mask is examined. For example, mask 8 with true passed still yields
        // false, while mask 0 keeps the true that was passed.
        this(adminMessage, adminMessageTemplate, shouldShowPush, (mask & 8) != 0 ? false : isAutomaticContestAdminMessage);
    }

    public ChatTemplateAdminMessage(AdminMessage adminMessage, AdminMessageTemplate adminMessageTemplate, boolean shouldShowPush, boolean isAutomaticContestAdminMessage) {
        super((BaseMessage) adminMessage);
        Intrinsics.checkNotNullParameter(adminMessage, "message");
        Intrinsics.checkNotNullParameter(adminMessageTemplate, "adminMessageTemplateMessage");
        this.adminMessageTemplateMessage = adminMessageTemplate;
        this.shouldShowPush = shouldShowPush;
        this.isAutomaticContestAdminMessage = isAutomaticContestAdminMessage;
        // The SDK text is copied once; later setMessage calls change only this field, not the
        // wrapped AdminMessage.
        this.message = adminMessage.getMessage();
        // Admin messages get a fixed empty local id rather than a request id, unlike the text and
        // file message types.
        this.localId = "";
        // State starts at SENT directly, with no mapping from a sending status as the text and
        // file types do.
        this.messageState = ChatMessageState.SENT;
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return this.adminMessageTemplateMessage;
    }

    @Override
    public boolean getShouldShowPush() {
        return this.shouldShowPush;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return this.isAutomaticContestAdminMessage;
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
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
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
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser sender) {
        this.sender = sender;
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
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        // Null is rejected, so getMessageState never returns null after construction.
        Intrinsics.checkNotNullParameter(messageState, "<set-?>");
        this.messageState = messageState;
    }
}
