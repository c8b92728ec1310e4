package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

class Match1Mapper : ResponseFieldMapper<Any?> {
  /**
   * Same as MatchMapper, but builds Match1; callers cast the result.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.Match1
      .invoke(responseReader)
}
