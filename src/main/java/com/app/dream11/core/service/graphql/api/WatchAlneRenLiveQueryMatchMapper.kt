package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of Match.invoke; it parses the same way DataMatchReader does.
 */
public class WatchAlneRenLiveQueryMatchMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.Match> {
  public override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match.invoke(
      responseReader)
}
