/*
 * Lets Apollo parse a ContestSummary2 field through the ResponseFieldMapper interface by passing
 * the response reader directly to ShmeUpcomingMatchesQuery.ContestSummary2.invoke, which builds
 * the object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummary2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary2> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary2 =
      ShmeUpcomingMatchesQuery.ContestSummary2.invoke(responseReader)
}
