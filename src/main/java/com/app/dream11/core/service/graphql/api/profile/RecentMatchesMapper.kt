/*
 * Apollo ResponseFieldMapper for the profile query's RecentMatches model; map is a one-line
 * delegation to RecentMatches.invoke and keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class RecentMatchesMapper : ResponseMapper<RecentMatches> {
  public override fun map(responseReader: QueryResponseReader): RecentMatches =
      RecentMatches.invoke(responseReader)
}
