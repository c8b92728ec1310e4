package com.app.dream11.chat.models

/** Where the reaction bar sits across the chat window (reaction/views/ChatReactionViewGroup). */
enum class ChatReactionAlignment {
    LEFT,
    CENTER,
    RIGHT
}
