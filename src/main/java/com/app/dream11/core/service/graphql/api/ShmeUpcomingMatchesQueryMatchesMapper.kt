/*
 * Maps a ResponseReader to ShmeUpcomingMatchesQuery.Matches by delegating to Matches.invoke. As a
 * ResponseFieldMapper singleton, it can be passed to code that expects a field mapper for this
 * type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ShmeUpcomingMatchesQueryMatchesMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Matches> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Matches = ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
