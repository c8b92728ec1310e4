/*
 * Builds a ShmeUpcomingMatchesQuery.MatchHighlight2 from a ResponseReader by delegating to
 * MatchHighlight2.invoke, so it can be passed wherever a Function1 is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1MatchHighlightReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.MatchHighlight2> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight2 = ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(reader)
}
