/*
 * Writes the contest share query's variables into an Apollo input writer under their GraphQL
 * names.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContestShareVariablesMarshaller(private val query: ContestShareQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", query.site)
        writer.writeInt("matchId", query.matchId)
        writer.writeInt("tourId", query.tourId)
        // contestId is written through the custom ID scalar type, not as a plain string or int.
        writer.writeCustom("contestId", CustomType.ID, query.contestId)
    }
}
