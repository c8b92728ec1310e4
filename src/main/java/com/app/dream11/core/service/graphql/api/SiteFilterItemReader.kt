package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Parses a single Filter; SiteFilterReader wraps this and may still yield null.
 */
internal object SiteFilterItemReader : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.Filter {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Filter =
      ShmeUpcomingMatchesQuery.Filter.invoke(reader)
}
