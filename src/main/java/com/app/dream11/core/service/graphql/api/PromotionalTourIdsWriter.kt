/*
 * Writes numeric tour ids as a GraphQL list of Ints; toInt() truncates, so 3.9 becomes 3, and
 * every element must be non-null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class PromotionalTourIdsWriter(private val value: List<Number?>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        for (value in value) {
            listItemWriter.writeInt(value!!.toInt())
        }
    }
}
