package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as PrizeAmountReader, exposed through the mapper interface instead.
 */
class PrizeAmountMapper: o.ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
