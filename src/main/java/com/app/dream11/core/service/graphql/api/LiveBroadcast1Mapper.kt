package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class LiveBroadcast1Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<Any?> {
  /**
   * Typed Any? by the interface, so callers must cast to LiveBroadcast1.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.LiveBroadcast1
      .invoke(responseReader)
}
