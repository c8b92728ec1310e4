package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class LiveBroadcast2Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<Any?> {
  /**
   * Typed Any? by the interface, so callers must cast to LiveBroadcast2.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.LiveBroadcast2
      .invoke(responseReader)
}
