package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state, so any instance can be reused; parsing lives in Site.invoke.
 */
class SiteMapper : OnBackPressedDispatcher.OnBackPressedCancellable<ShmeUpcomingMatchesQuery.Site> {
  override fun map(responseReader: OnBackPressedDispatcherOwner) =
      ShmeUpcomingMatchesQuery.Site.invoke(responseReader)
}
