/*
 * Function object that builds a CurrentPrizeAmount from a nested-object reader by delegating to
 * ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestCurrentPrizeAmountReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.CurrentPrizeAmount =
      ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(reader)
}
