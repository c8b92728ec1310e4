package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Parses only the EntryFee type; EffectiveEntryFee uses a separate reader.
 */
internal object DisplayContestEntryFeeReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.EntryFee> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(reader)
}
