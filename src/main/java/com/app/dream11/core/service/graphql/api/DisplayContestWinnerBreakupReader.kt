/*
 * Function object that builds a WinnerBreakup from a nested-object reader by delegating to
 * ShmeUpcomingMatchesQuery.WinnerBreakup.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestWinnerBreakupReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.WinnerBreakup> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.WinnerBreakup =
      ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(reader)
}
