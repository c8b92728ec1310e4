/*
 * Function object that builds an EntryFee from a nested-object reader by delegating to
 * ShmeUpcomingMatchesQuery.EntryFee.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEntryFeeReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.EntryFee> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(reader)
}
