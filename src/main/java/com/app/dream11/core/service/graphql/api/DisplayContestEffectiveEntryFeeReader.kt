/*
 * Function object that builds an EffectiveEntryFee from a nested-object reader by delegating to
 * ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEffectiveEntryFeeReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
      ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(reader)
}
