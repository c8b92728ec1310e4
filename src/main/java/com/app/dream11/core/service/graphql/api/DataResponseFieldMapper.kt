/*
 * Maps a response into WatchAlneRenLiveQuery.Data: map passes the reader unchanged to Data.invoke
 * and returns the Data it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DataResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
  public override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Data {
    return WatchAlneRenLiveQuery.Data.invoke(responseReader)
  }
}
