package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class Match1Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<Any?> {
  /**
   * Same as MatchMapper, but builds Match1; callers cast the result.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.Match1
      .invoke(responseReader)
}
