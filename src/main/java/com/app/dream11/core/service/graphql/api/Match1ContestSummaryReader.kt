/*
 * Builds a ShmeUpcomingMatchesQuery.ContestSummary2 from a ResponseReader by delegating to
 * ContestSummary2.invoke, so it can be passed wherever a Function1 is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1ContestSummaryReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.ContestSummary2> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary2 = ShmeUpcomingMatchesQuery.ContestSummary2.invoke(reader)
}
