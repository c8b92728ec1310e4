package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Match1SquadsReader passes this object on, so its return type must match.
 */
public object Match1SquadReader : Function1<OnBackPressedDispatcherOwner, ShmeUpcomingMatchesQuery.Squad2> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Squad2 = ShmeUpcomingMatchesQuery.Squad2.invoke(reader)
}
