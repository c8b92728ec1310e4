package com.app.dream11.chat.sendbird

/** Stage of a sent message: shown pending, then sent or failed. */
enum class MessageEvent {
    PENDING,
    MESSAGE_SENT,
    ERROR
}
