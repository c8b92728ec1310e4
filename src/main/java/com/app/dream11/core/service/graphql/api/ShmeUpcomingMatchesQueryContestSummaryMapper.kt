package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state. Parsing rules live in ContestSummary's companion invoke, not here.
 */
class ShmeUpcomingMatchesQueryContestSummaryMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary =
      ShmeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}
