package com.app.dream11.core.service.graphql.api

/**
 * Adapts the companion invoke of ContestShareQuery.PrizeAmount to Apollo's ResponseFieldMapper,
 * turning a ResponseReader into a PrizeAmount object.
 */
class PrizeAmountMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
