package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatFeatureContants;

import common.NullCheck;

public final class ReplyMessageKt {
    /**
     * replyMessage must not be null. The work is done by ChatFeatureContants.
     */
    public static final String serialize(ReplyMessage replyMessage) {
        NullCheck.checkNotNull(replyMessage, "<this>");
        return ChatFeatureContants.serializeReplyMessage(replyMessage);
    }
}
