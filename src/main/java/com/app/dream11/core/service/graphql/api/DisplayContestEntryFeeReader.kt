package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcherOwner

/**
 * Parses only the EntryFee type; EffectiveEntryFee uses a separate reader.
 */
internal object DisplayContestEntryFeeReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.EntryFee> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(reader)
}
