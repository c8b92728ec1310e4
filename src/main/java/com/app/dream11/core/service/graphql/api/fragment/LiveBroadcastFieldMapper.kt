/*
 * ResponseFieldMapper for MatchData.LiveBroadcast; map passes the reader straight to the companion
 * invoke and returns the object that call builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastFieldMapper : ResponseFieldMapper<MatchData.LiveBroadcast> {
  override fun map(responseReader: ResponseReader): MatchData.LiveBroadcast =
      MatchData.LiveBroadcast.invoke(responseReader)
}
