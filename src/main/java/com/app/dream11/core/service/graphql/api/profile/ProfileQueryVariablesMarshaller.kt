package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Writes the query's variables.
class ProfileQueryVariablesMarshaller(
  private val query: ProfileQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // Every variable is written on each call, in this fixed order.
    writer.writeInt("userId", query.userId)
    // Sites go out in list order; an empty list adds no items.
    writer.writeList("sites") { listItemWriter ->
      query.sites.forEach {
        listItemWriter.writeString(it)
      }
    }
    writer.writeInt("limit", query.limit)
    writer.writeString("after", query.after)
    writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
    writer.writeBoolean("showSkillScore", query.showSkillScore)
  }
}
