package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field-mapper twin of MyNetworkInfoReader; both delegate to MyNetworkInfo parsing.
 */
internal object MyNetworkInfoFieldMapper : ResponseFieldMapper<MatchData.MyNetworkInfo> {
  override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo =
      MatchData.MyNetworkInfo.invoke(responseReader)
}
