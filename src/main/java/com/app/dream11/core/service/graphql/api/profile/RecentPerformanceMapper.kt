/*
 * Adapts the profile query's RecentPerformance model to Apollo's ResponseFieldMapper, so a caller
 * holding a response reader gets the model from map, which delegates to RecentPerformance.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentPerformance
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class RecentPerformanceMapper : ResponseMapper<RecentPerformance> {
  public override fun map(responseReader: QueryResponseReader): RecentPerformance =
      RecentPerformance.invoke(responseReader)
}
