/*
 * Lets Apollo parse a CustomMatches field through the ResponseFieldMapper interface by delegating
 * the response reader to ShmeUpcomingMatchesQuery.CustomMatches.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CustomMatchesMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CustomMatches> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CustomMatches =
      ShmeUpcomingMatchesQuery.CustomMatches.invoke(responseReader)
}
