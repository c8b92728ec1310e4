package com.app.dream11.dream11.messagepool

/** The code every pool message carries (o.BaseMessage); notices (o.NotifyMessage) are NOTIFY. */
enum class MessageTypeCode { NOTIFY }
