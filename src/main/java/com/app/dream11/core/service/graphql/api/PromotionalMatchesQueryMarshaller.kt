/*
 * Writes the PromotionalMatchesQuery variables to an Apollo InputFieldWriter: slug on every call,
 * and tourIds only when its Input is defined.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PromotionalMatchesQueryMarshaller(private val query: PromotionalMatchesQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("slug", query.slug)

        // An undefined tourIds is left out entirely, while a defined null still reaches writeList,
        // so absent and explicit null stay distinct.
        if (query.tourIds.defined) {
            val fieldValueForInput = query.tourIds.value
            // A null value passes a null ListWriter; otherwise each id is written as an Int in
            // list order.
            writer.writeList("tourIds", fieldValueForInput?.let {
                InputFieldWriter.ListWriter { listItemWriter ->
                    fieldValueForInput.forEach { item ->
                        listItemWriter.writeInt(item)
                    }
                }
            })
        }
    }
}
