package com.app.dream11.chat.helpers

/** Why a batch of messages reached a channel's chat-data stream. */
enum class ChatEvent {
    MESSAGE_FILL
}
