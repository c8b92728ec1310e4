package com.app.dream11.chat.interfaces;

/** A group channel (Dream11GroupChatChannel). */
public interface IGroupChatChannel extends IChatChannel {
}
