package com.app.dream11.chat.groups

/** What happened to the channels of a ChannelData batch. */
enum class ChannelEvent {
    INSERT,
    UPDATE,
    REMOVE,
    ON_NEW_MESSAGE,
    MESSAGES_READ,
    FREEZE,
    UNFREEZE,
    MUTE,
    ONE_ON_ONE_CHANNEL_CHANGED
}
