package com.app.dream11.chat.interfaces;

/** A one-to-one (DM) channel, with its message-request state (Dream11OneToOneChatChannel). */
public interface IOneToOneChatChannel extends IChatChannel {
    IGroupUser getOpponent();

    boolean amInInvitedState();

    boolean amInJoinedState();

    boolean isOpponentInInvitedState();

    boolean isOpponentInJoinedState();

    boolean isDM();

    boolean isGhostChannel();
}
