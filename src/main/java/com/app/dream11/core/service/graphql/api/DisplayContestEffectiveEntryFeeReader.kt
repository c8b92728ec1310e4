package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object DisplayContestEffectiveEntryFeeReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  /**
   * EffectiveEntryFee is a separate type from EntryFee, so each has its own reader.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
      ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(reader)
}
