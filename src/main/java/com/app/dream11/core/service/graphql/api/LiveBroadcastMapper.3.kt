package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class LiveBroadcastMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<Any?> {
  /**
   * Typed Any? by the interface, so callers must cast to LiveBroadcast.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.LiveBroadcast
      .invoke(responseReader)
}
