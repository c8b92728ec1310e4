package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of UnclaimedSubscription.invoke; it parses the same way as
 * AlneRenVideoPlayerLiveUnclaimedSubscriptionReader.
 */
public class UnclaimedSubscriptionMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.UnclaimedSubscription>
    {
  public override fun map(responseReader: ResponseReader):
      WatchAlneRenLiveQuery.UnclaimedSubscription = WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(responseReader)
}
