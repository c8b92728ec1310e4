package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for ContestSummary that keeps no state; all field reading happens in
 * ContestSummary.invoke.
 */
public class PromotionalMatchesQueryContestSummaryMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.ContestSummary> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
}
