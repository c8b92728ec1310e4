/*
 * Builds a ShmeUpcomingMatchesQuery.Squad2 from a ResponseReader by delegating to Squad2.invoke,
 * for use as a Function1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1SquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad2> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad2 = ShmeUpcomingMatchesQuery.Squad2.invoke(reader)
}
