/*
 * Writes the query's four variables into the input writer, each under its variable name, taking
 * the values from the query instance given at construction.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

//region on DynamicContestChatCardQuery.<anonymous>
class DynamicContestChatCardQueryVariablesMarshaller(
  private val query_: DynamicContestChatCardQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query_.site)
    writer.writeInt("matchId", query_.matchId)
    writer.writeInt("tourId", query_.tourId)
    // The contest id goes through the writer's custom-scalar path with the ID type rather than as
    // a plain string or number.
    writer.writeCustom("contestId", CustomType.ID, query_.contestId)
  }
}
//endregion on DynamicContestChatCardQuery.<anonymous>
