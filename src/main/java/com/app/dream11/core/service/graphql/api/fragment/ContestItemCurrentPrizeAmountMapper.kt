/*
 * Lets Apollo parse the CurrentPrizeAmount part of a contest item; map keeps no state and passes
 * the reader straight to the nested type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemCurrentPrizeAmountMapper : ResponseFieldMapper<ContestItem.CurrentPrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(responseReader)
}
