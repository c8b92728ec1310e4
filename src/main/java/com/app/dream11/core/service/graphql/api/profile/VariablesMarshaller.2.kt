package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher
import com.apollographql.apollo.api.internal.InputFieldMarshaller as hasEnabledCallbacks

// Writes the query's variables.
class VariablesMarshaller(
  private val query: ProfileQuery
) : hasEnabledCallbacks {
  @Throws(IOException::class)
  override fun marshal(writer: OnBackPressedDispatcher) {
    // Every variable is written on each call, in this fixed order.
    writer.valueOf("userId", query.userId)
    // Sites go out in list order; an empty list adds no items.
    writer.Instrument("sites") { listItemWriter ->
      query.sites.forEach {
        listItemWriter.Instrument(it)
      }
    }
    writer.valueOf("limit", query.limit)
    writer.`$values`("after", query.after)
    writer.`$values`("isAwardsEnabled", query.isAwardsEnabled)
    writer.`$values`("showSkillScore", query.showSkillScore)
  }
}
