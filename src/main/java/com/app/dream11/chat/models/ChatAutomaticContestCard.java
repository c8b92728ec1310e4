/*
 * Models an automatic contest card delivered as a Sendbird AdminMessage. It keeps the
 * admin-message template, the contest card, a push flag and a function that maps the card to an
 * Observable of contest-card query data. Beyond what BaseChatMessage copies, the constructor takes
 * the raw message text, marks the message SENT, sets an empty localId and fixes
 * isAutomaticContestAdminMessage to true. The sender, sender name, id, team name and link preview
 * start null and are filled only through their setters.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAutomaticContestCard;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.AdminMessage;

import o.LinkMetadata;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public final class ChatAutomaticContestCard extends BaseChatMessage implements IAutomaticContestCard {
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private final boolean shouldShowPush;
    private final ChatContestCard contestCard;
    /**
     * Stored with the exact parameter types so that getQueryObservable can return it as the
     * interface declares.
     */
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;
    /**
     * Always true; it is set in the constructor and has no setter.
     */
    private final boolean isAutomaticContestAdminMessage;
    private String message;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    /**
     * Always empty; there is no setter.
     */
    private final String localId;
    private IChatUser sender;
    private LinkMetadata linkPreview;
    /**
     * Starts as SENT; only setMessageState changes it.
     */
    private ChatMessageState messageState;

    public ChatAutomaticContestCard(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, ChatContestCard contestCard, Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        super(message);
        this.adminMessageTemplateMessage = adminMessageTemplateMessage;
        this.shouldShowPush = shouldShowPush;
        this.contestCard = contestCard;
        // The raw cast narrows the wildcard Function1 accepted by the constructor to the field's
        // exact type. Function1 only consumes its argument and produces its result, so any
        // function passed in still works with a ChatContestCard input.
        this.queryObservable = (Function1) queryObservable;
        this.isAutomaticContestAdminMessage = true;
        // The text comes straight from the admin message, unlike ChatAdminMessage, which rewrites
        // it from the data JSON.
        this.message = message.getMessage();
        this.localId = "";
        this.messageState = ChatMessageState.SENT;
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return this.adminMessageTemplateMessage;
    }

    @Override
    public ChatContestCard getContestCard() {
        return this.contestCard;
    }

    @Override
    public boolean getShouldShowPush() {
        return this.shouldShowPush;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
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
        this.messageState = messageState;
    }
}
