/*
 * Wraps an optional MessagingClientEvent in an immutable holder built through a fluent Builder,
 * and turns it into bytes by passing the whole wrapper to the messaging library's encoder. A
 * builder that is never configured, as for DEFAULT, produces a wrapper whose event is null.
 */
package o

import com.google.firebase.messaging.ProtoEncoderDoNotUse as MessagingEncoder
import com.google.firebase.messaging.reporting.MessagingClientEvent

class MessagingEventWrapper
private constructor(private val event: MessagingClientEvent?) {
    companion object {
        private val DEFAULT = newBuilder().build()

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    fun toByteArray(): ByteArray = MessagingEncoder.encode(this)

    val messagingClientEvent: MessagingClientEvent? get() = event
    class Builder {
        private var event: MessagingClientEvent? = null

        fun build(): MessagingEventWrapper  =
                MessagingEventWrapper(event)

        fun setMessagingClientEvent(messagingClientEvent: MessagingClientEvent?): Builder {
            this.event = messagingClientEvent
            return this
        }
    }
}
