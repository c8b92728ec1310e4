/*
 * Wraps WatchNowPayLater.invoke as a singleton Function1, giving the same parse as
 * WatchNowPayLaterMapper in a form that can be passed as a value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AlneRenVideoPlayerLiveWatchNowPayLaterReader :
    Function1<ResponseReader, WatchAlneRenLiveQuery.WatchNowPayLater> {
  public override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater =
      WatchAlneRenLiveQuery.WatchNowPayLater.invoke(reader)
}
