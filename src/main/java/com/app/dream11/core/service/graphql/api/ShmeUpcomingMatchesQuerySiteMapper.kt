package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so any instance can be reused; parsing lives in Site.invoke.
 */
class ShmeUpcomingMatchesQuerySiteMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.Site> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.Site.invoke(responseReader)
}
