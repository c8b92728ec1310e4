package com.app.dream11.core.service.graphql.api

/**
 * Exposes PrizeAmount construction as a plain function object, so callers can pass it wherever a
 * ResponseReader-to-PrizeAmount function is needed.
 */
internal object PrizeAmountReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.PrizeAmount> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(reader)
}
