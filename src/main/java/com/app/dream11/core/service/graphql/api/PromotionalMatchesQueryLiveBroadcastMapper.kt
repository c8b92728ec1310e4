package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader to LiveBroadcast by forwarding it unchanged to LiveBroadcast.invoke.
 */
public class PromotionalMatchesQueryLiveBroadcastMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
}
