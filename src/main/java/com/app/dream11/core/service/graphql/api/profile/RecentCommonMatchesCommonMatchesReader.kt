/*
 * Turns a response reader into the profile query's CommonMatches model as a plain function object,
 * leaving all field reading to CommonMatches.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CommonMatches
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

internal object RecentCommonMatchesCommonMatchesReader : Function1<QueryResponseReader, CommonMatches> {
  public override fun invoke(reader: QueryResponseReader) = CommonMatches.invoke(reader)
}
