package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state; all field parsing lives in Amount's companion invoke.
 */
class ShmeUpcomingMatchesQueryAmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Amount> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(responseReader)
}
