package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

class ShmeUpcomingMatchesQueryLiveBroadcastMapper : ResponseFieldMapper<Any?> {
  /**
   * Typed Any? by the interface, so callers must cast to LiveBroadcast.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.LiveBroadcast
      .invoke(responseReader)
}
