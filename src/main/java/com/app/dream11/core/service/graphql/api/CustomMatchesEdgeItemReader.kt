package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * This is the per-item callback that CustomMatchesEdgeReader hands to its nested reader.
 */
internal object CustomMatchesEdgeItemReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.Edge1> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Edge1 =
      ShmeUpcomingMatchesQuery.Edge1.invoke(reader)
}
