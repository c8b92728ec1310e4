/*
 * ResponseFieldMapper for MatchData.MyNetworkInfo; map forwards the reader unchanged to the
 * companion invoke and returns the network info object it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object MyNetworkInfoFieldMapper : ResponseFieldMapper<MatchData.MyNetworkInfo> {
  override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo =
      MatchData.MyNetworkInfo.invoke(responseReader)
}
