/*
 * Exposes LiveBroadcast parsing as a function value; it holds no state, so one shared instance
 * serves every call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchLiveBroadcastReader :
    Function1<ResponseReader, PromotionalMatchesQuery.LiveBroadcast> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(reader)
}
