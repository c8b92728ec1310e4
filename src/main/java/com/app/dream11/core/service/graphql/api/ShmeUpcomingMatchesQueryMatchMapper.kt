package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryMatchMapper : ResponseFieldMapper<Any?> {
  /**
   * Typed Any? by the interface, so callers must cast to Match.
   */
  override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.Match
      .invoke(responseReader)
}
