/*
 * Wraps the GRecentCommonMatch fragment's invoke as a single function value, so code that expects
 * a reader-to-fragment function can build that fragment.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

internal object EdgeFragmentsGRecentCommonMatchReader : Function1<QueryResponseReader, GRecentCommonMatch> {
  public override fun invoke(reader: QueryResponseReader) = GRecentCommonMatch.invoke(reader)
}
