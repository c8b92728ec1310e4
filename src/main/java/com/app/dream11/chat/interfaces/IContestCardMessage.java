package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import o.getBoundsInScreen;
import o.majorAxisDistance;

/**
 * A text message that also carries a contest card and a paired query for its dynamic card data.
 */
public interface IContestCardMessage extends ITextMessage {
  ChatContestCard getContestCard();

  majorAxisDistance<ChatContestCard, getBoundsInScreen<DynamicContestChatCardQuery.Data>> getQueryObservable();
}
