package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to the query's Data by delegating to Data.invoke.
 */
public class WatchAlneRenLiveQueryDataMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
  public override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Data =
      WatchAlneRenLiveQuery.Data.invoke(responseReader)
}
