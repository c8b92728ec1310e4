/*
 * Function object that builds the profile query's CommonMatchesStats from a response reader; the
 * reading itself happens inside CommonMatchesStats.invoke, not here.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CommonMatchesStats
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

internal object RecentCommonMatchesCommonMatchesStatsReader : Function1<QueryResponseReader, CommonMatchesStats> {
  public override fun invoke(reader: QueryResponseReader) = CommonMatchesStats.invoke(reader)
}
