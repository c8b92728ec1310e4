/*
 * Lets Apollo parse a ContestSummary1 field through the ResponseFieldMapper interface by passing
 * the response reader directly to ShmeUpcomingMatchesQuery.ContestSummary1.invoke, which builds
 * the object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummary1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 =
      ShmeUpcomingMatchesQuery.ContestSummary1.invoke(responseReader)
}
