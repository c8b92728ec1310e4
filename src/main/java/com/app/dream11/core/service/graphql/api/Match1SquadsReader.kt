package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

public object Match1SquadsReader : Function1<OnBackPressedDispatcherOwner.ListItemReader,
    ShmeUpcomingMatchesQuery.Squad2> {
  /**
   * Returns whatever the Instrument yields when given Match1SquadReader.
   */
  public override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): ShmeUpcomingMatchesQuery.Squad2
      = reader.readObject(Match1SquadReader)
}
