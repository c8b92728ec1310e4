/*
 * Function object that produces the profile query's RecentMatches from a response reader; it does
 * the same delegation as RecentMatchesMapper, but as a function value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

internal object RecentPerformanceRecentMatchesReader : Function1<QueryResponseReader, RecentMatches> {
  public override fun invoke(reader: QueryResponseReader) = RecentMatches.invoke(reader)
}
