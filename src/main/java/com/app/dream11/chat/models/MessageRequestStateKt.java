/*
 * Maps a Sendbird sending status to the app's ChatMessageState.
 */
package com.app.dream11.chat.models;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRequestStateKt {
    public static final ChatMessageState getMessageState(BaseMessage baseMessage, SendingStatus sendingStatus) {
        // Both arguments must be non-null; a null status throws before the switch is reached.
        Intrinsics.checkNotNullParameter(baseMessage, "<this>");
        Intrinsics.checkNotNullParameter(sendingStatus, "requestState");
        ChatMessageState chatMessageState = ChatMessageState.PENDING;
        // SUCCEEDED becomes SENT, FAILED and CANCELED become FAILED, and PENDING, NONE and
        // SCHEDULED all become PENDING. Any other status throws NoWhenBranchMatchedException.
        switch (sendingStatus) {
            case SUCCEEDED:
                return ChatMessageState.SENT;
            case PENDING:
                return chatMessageState;
            case FAILED:
                return ChatMessageState.FAILED;
            case NONE:
                return chatMessageState;
            case CANCELED:
                return ChatMessageState.FAILED;
            case SCHEDULED:
                return chatMessageState;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
