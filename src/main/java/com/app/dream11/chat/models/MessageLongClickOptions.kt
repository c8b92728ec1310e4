package com.app.dream11.chat.models

/** Which actions a long-pressed message offers in the chat window's action mode. */
class MessageLongClickOptions(
    val shouldShowReply: Boolean,
    val shouldShowCopy: Boolean,
    val shouldShowReport: Boolean,
    val shouldShowUseTeam: Boolean
)
