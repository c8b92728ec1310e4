/*
 * Apollo mapper for a contest item's PrizeAmount; it holds no state and delegates all field
 * reading to PrizeAmount's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemPrizeAmountMapper : ResponseFieldMapper<ContestItem.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(responseReader)
}
