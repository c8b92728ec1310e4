package o

import com.app.dream11.dream11.messagepool.MessageTypeCode

/** A message sent through the message pool, with its code. */
open class BaseMessage(val messageTypeCode: MessageTypeCode)
