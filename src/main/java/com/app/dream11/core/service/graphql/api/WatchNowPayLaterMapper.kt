package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of WatchNowPayLater.invoke; it parses the same way as
 * AlneRenVideoPlayerLiveWatchNowPayLaterReader.
 */
public class WatchNowPayLaterMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.WatchNowPayLater >
    {
  public override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater  =
      WatchAlneRenLiveQuery.WatchNowPayLater.invoke(responseReader)
}
