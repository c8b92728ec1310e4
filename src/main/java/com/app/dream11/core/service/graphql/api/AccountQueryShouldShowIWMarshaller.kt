package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Writes the variables of one query instance; shouldShowIW is the only one written here.
 */
class AccountQueryShouldShowIWMarshaller(private val query: AccountQuery) :
    InputFieldMarshaller {
    /**
     * An IOException from the writer is not caught and reaches the caller.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        val shouldShowIW = query.shouldShowIW
        // The variable is written only when it was set on the query.
        if (shouldShowIW.defined) {
            writer.writeBoolean("shouldShowIW", shouldShowIW.value)
        }
    }
}
