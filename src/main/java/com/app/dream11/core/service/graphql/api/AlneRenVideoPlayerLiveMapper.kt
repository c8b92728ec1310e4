package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper entry point that parses a AlneRenVideoPlayerLive object from the given reader.
 */
public class AlneRenVideoPlayerLiveMapper :
    ResponseFieldMapper<WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
  public override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
      WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(responseReader)
}
