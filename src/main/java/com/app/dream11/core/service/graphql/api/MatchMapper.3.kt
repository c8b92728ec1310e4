package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class MatchMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<Any?> {
  /**
   * Typed Any? by the interface, so callers must cast to Match.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.Match
      .invoke(responseReader)
}
