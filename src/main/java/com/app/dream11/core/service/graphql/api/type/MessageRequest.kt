/*
 * Builds the GraphQL input object for sending a message, made of a required nested SendbirdMessage
 * and an optional invite code. The marshaller writes the message field by handing off to the
 * nested type's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input as Optional

data class MessageRequest(
    val message: SendbirdMessage,
    val inviteCode: Optional<String?> = Optional.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeObject("message", message.marshaller())
            // Optional fields are written only when they were explicitly set
            if (inviteCode.defined) {
                // A defined value may still be null, so this can send an explicit null, whereas an
                // absent value leaves the key out.
                writer.writeString("inviteCode", inviteCode.value)
            }
        }
    }
}
