/*
 * Function value that reads a GRecentPerformance fragment from a response reader by calling the
 * fragment's own invoke, with nothing added around it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

internal object RecentMatchesFragmentsGRecentPerformanceReader : Function1<QueryResponseReader, GRecentPerformance> {
  public override fun invoke(reader: QueryResponseReader) = GRecentPerformance.invoke(reader)
}
