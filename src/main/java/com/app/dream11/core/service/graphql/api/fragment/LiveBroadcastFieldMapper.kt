package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field-mapper twin of LiveBroadcastReader; both call the same LiveBroadcast parser.
 */
internal object LiveBroadcastFieldMapper : ResponseFieldMapper<MatchData.LiveBroadcast> {
  override fun map(responseReader: ResponseReader): MatchData.LiveBroadcast =
      MatchData.LiveBroadcast.invoke(responseReader)
}
