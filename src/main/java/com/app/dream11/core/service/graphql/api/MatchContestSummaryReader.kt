/*
 * Exposes ContestSummary parsing as a function value; all field reading is delegated to
 * ContestSummary.invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchContestSummaryReader :
    Function1<ResponseReader, PromotionalMatchesQuery.ContestSummary> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(reader)
}
