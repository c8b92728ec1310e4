package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

public object MatchesPageInfoReader : Function1<OnBackPressedDispatcherOwner, ShmeUpcomingMatchesQuery.PageInfo>
    {
  /**
   * Reads the Matches PageInfo; all field handling lives in PageInfo.invoke.
   */
  public override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.PageInfo =
      ShmeUpcomingMatchesQuery.PageInfo.invoke(reader)
}
