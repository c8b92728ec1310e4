/*
 * Builds a ShmeUpcomingMatchesQuery.PageInfo from a ResponseReader by delegating to
 * PageInfo.invoke, for use as a Function1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object MatchesPageInfoReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.PageInfo>
    {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo =
      ShmeUpcomingMatchesQuery.PageInfo.invoke(reader)
}
