/*
 * Lets Apollo parse a DisplayContest field through the ResponseFieldMapper interface by passing
 * the response reader directly to ShmeUpcomingMatchesQuery.DisplayContest.invoke, which builds the
 * object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DisplayContestMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.DisplayContest> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest =
      ShmeUpcomingMatchesQuery.DisplayContest.invoke(responseReader)
}
