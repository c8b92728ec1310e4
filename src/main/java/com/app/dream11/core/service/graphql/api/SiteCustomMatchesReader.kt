package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * The return type is non-null, so a reader here always yields a CustomMatches.
 */
internal object SiteCustomMatchesReader : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.CustomMatches
    {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.CustomMatches
      =
      ShmeUpcomingMatchesQuery.CustomMatches.invoke(reader)
}
