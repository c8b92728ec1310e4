/*
 * Function1 form of the companion invoke of MatchData.MyNetworkInfo, for callers that take a
 * reader-to-model function rather than a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyNetworkInfoReader : Function1<ResponseReader, MatchData.MyNetworkInfo> {
  override fun invoke(reader: ResponseReader): MatchData.MyNetworkInfo =
      MatchData.MyNetworkInfo.invoke(reader)
}
