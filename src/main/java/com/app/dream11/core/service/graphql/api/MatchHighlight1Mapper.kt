/*
 * Maps a ResponseReader to ShmeUpcomingMatchesQuery.MatchHighlight1 by delegating to
 * MatchHighlight1.invoke. As a ResponseFieldMapper singleton, it can be handed to code that
 * expects a field mapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object MatchHighlight1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight1> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight1 = ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
