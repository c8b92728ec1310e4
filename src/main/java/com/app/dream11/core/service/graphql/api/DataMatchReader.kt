/*
 * Wraps Match.invoke as a singleton Function1, so a Match can be parsed through a nested-object
 * reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataMatchReader : Function1<ResponseReader, WatchAlneRenLiveQuery.Match> {
  public override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match.invoke(
      reader)
}
