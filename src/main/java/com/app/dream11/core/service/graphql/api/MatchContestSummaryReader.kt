package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Singleton counterpart of ContestSummaryMapper, shaped as a Function1 over the reader.
 */
internal object MatchContestSummaryReader :
    Function1<OnBackPressedDispatcherOwner, PromotionalMatchesQuery.ContestSummary> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(reader)
}
