/*
 * ResponseFieldMapper for the profile query's RecentCommonMatches model; map forwards the reader
 * to RecentCommonMatches.invoke, so any change to how fields are read belongs there.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentCommonMatches
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class RecentCommonMatchesMapper : ResponseMapper<RecentCommonMatches> {
  public override fun map(responseReader: QueryResponseReader): RecentCommonMatches =
      RecentCommonMatches.invoke(responseReader)
}
