/*
 * Lets Apollo parse a CurrentPrizeAmount field through the ResponseFieldMapper interface by
 * passing the response reader directly to ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke,
 * which builds the object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CurrentPrizeAmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CurrentPrizeAmount =
      ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(responseReader)
}
