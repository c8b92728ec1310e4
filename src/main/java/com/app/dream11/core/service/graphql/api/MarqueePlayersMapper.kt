package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class MarqueePlayersMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<Any?> {
  /**
   * Typed Any? by the interface, so callers must cast to MarqueePlayers.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): Any? = ShmeUpcomingMatchesQuery.MarqueePlayers
      .invoke(responseReader)
}
