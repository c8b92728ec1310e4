package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches
import response.QueryResponseReader
import response.ResponseMapper

/**
 * Maps the RecentMatches type; RecentMatches.Fragments has its own mapper.
 */
public class RecentMatchesMapper : ResponseMapper<RecentMatches> {
  public override fun map(responseReader: QueryResponseReader): RecentMatches =
      RecentMatches.invoke(responseReader)
}
