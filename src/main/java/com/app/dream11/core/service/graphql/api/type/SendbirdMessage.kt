/*
 * Describes the message payload as a GraphQL input object: required text plus optional customType
 * and data strings. Its marshaller always writes text first, then adds each optional field that is
 * defined. MessageRequest writes it under its own message field.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input as Optional

data class SendbirdMessage(
    val text: String,
    val customType: Optional<String?> = Optional.absent(),
    val `data`: Optional<String?> = Optional.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("text", text)
            // Optional fields are written only when they were explicitly set
            if (customType.defined) {
                // Defined nulls are written as explicit nulls, so callers must use absent to leave
                // the field out.
                writer.writeString("customType", customType.value)
            }
            if (`data`.defined) {
                writer.writeString("data", `data`.value)
            }
        }
    }
}
