/*
 * Function1 form of the companion invoke of MatchData.LiveBroadcast, for callers that take a
 * reader-to-model function rather than a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastReader : Function1<ResponseReader, MatchData.LiveBroadcast> {
  override fun invoke(reader: ResponseReader): MatchData.LiveBroadcast =
      MatchData.LiveBroadcast.invoke(reader)
}
