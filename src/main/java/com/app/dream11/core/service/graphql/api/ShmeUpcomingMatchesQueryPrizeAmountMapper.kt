package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so any instance can be reused; parsing lives in PrizeAmount.invoke.
 */
class ShmeUpcomingMatchesQueryPrizeAmountMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.PrizeAmount> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.PrizeAmount.invoke(responseReader)
}
