package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Maps a reader to LiveBroadcast by forwarding it unchanged to LiveBroadcast.invoke.
 */
public class PromotionalMatchesQueryLiveBroadcastMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
}
