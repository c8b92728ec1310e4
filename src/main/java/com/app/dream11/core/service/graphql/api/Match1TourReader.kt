/*
 * Builds a ShmeUpcomingMatchesQuery.Tour3 from a ResponseReader by delegating to Tour3.invoke, for
 * use as a Function1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1TourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour3> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour3 = ShmeUpcomingMatchesQuery.Tour3.invoke(reader)
}
