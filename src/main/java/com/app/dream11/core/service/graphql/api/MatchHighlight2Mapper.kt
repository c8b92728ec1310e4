/*
 * Maps a ResponseReader to ShmeUpcomingMatchesQuery.MatchHighlight2 by delegating to
 * MatchHighlight2.invoke. As a ResponseFieldMapper singleton, it can be handed to code that
 * expects a field mapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object MatchHighlight2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight2> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight2 = ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
