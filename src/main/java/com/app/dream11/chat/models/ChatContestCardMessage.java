package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import o.Observable;
import o.Result;

/**
 * User message that adds a contest card to a text message. Text, sender and parent reply are
 * handled by TextMessage, and the third TextMessage argument is always null here.
 */
public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
    private final ChatContestCard contestCard;
    private final Observable<ChatContestCard, Result<DynamicContestChatCardQuery.Data>> queryObservable;

    public ChatContestCardMessage(UserMessage message, IChatUser sender, ReplyMessage parentMessage, ChatContestCard contestCard, Observable<? super ChatContestCard, ? extends Result<DynamicContestChatCardQuery.Data>> queryObservable) {
        super(message, sender, null, parentMessage);
        this.contestCard = contestCard;
        // Unchecked raw cast, as in ChatAutomaticContestCard; the type arguments are not verified
        // at runtime.
        this.queryObservable = (Observable) queryObservable;
    }

    @Override
    public ChatContestCard getContestCard() {
        return this.contestCard;
    }

    @Override
    public Observable<ChatContestCard, Result<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }
}
