/*
 * Adapts UnclaimedSubscription.invoke into a Function1 object, so the parsing can be handed over
 * wherever a nested-object reader is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AlneRenVideoPlayerLiveUnclaimedSubscriptionReader :
    Function1<ResponseReader, WatchAlneRenLiveQuery.UnclaimedSubscription> {
  public override fun invoke(reader: ResponseReader):
      WatchAlneRenLiveQuery.UnclaimedSubscription = WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(reader)
}
