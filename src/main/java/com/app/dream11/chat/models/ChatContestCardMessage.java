/*
 * Extends the text-message model of a user-sent Sendbird message with a contest card and a
 * function that maps a ChatContestCard to an Observable of contest-card query data, both fixed at
 * construction.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
    private final ChatContestCard contestCard;
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;

    public ChatContestCardMessage(UserMessage message, IChatUser sender, ReplyMessage parentMessage, ChatContestCard contestCard, Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        super(message, sender, null, parentMessage);
        this.contestCard = contestCard;
        // The raw cast narrows the constructor's wildcard Function1 to the field's exact type,
        // which is what getQueryObservable returns.
        this.queryObservable = (Function1) queryObservable;
    }

    @Override
    public ChatContestCard getContestCard() {
        return this.contestCard;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }
}
