/*
 * Maps a ResponseReader to ShmeUpcomingMatchesQuery.MatchHighlight by delegating to
 * MatchHighlight.invoke. As a ResponseFieldMapper singleton, it can be passed to code that expects
 * a field mapper for this type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ShmeUpcomingMatchesQueryMatchHighlightMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight = ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
