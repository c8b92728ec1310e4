package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a reader to LiveBroadcast by forwarding it unchanged to LiveBroadcast.invoke.
 */
public class LiveBroadcastMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
}
