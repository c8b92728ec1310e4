package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * This is the top-level entry point, and it delegates wholly to Data's companion invoke.
 */
class ShmeUpcomingMatchesQueryDataMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
