package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps AlneRenVideoPlayerLive.invoke as a function so it can be passed as a nested-object reader.
 */
internal object DataAlneRenVideoPlayerLiveReader :
    Function1<ResponseReader, WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
  public override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive
      = WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(reader)
}
