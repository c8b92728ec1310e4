/*
 * Reads one element of a squad list as a nested object, which Match1SquadReader then turns into a
 * Squad2 for that element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1SquadsReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Squad2> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad2
      = reader.readObject(Match1SquadReader)
}
