package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Per-item callback for the squad list, deferring to MatchSquadMapper.
 */
internal object MatchSquadField : Function1<OnBackPressedDispatcherOwner.ListItemReader, PromotionalMatchesQuery.Squad> {
  // reads one list item as a nested squad object
  public override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): PromotionalMatchesQuery.Squad =
      reader.readObject(MatchSquadMapper)
}
