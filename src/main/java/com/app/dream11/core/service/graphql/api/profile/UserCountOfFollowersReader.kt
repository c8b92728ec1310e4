/*
 * Function value that reads the profile query's CountOfFollowers model from a response reader; all
 * field handling is left to CountOfFollowers.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CountOfFollowers
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

internal object UserCountOfFollowersReader : Function1<QueryResponseReader, CountOfFollowers> {
  public override fun invoke(reader: QueryResponseReader) = CountOfFollowers.invoke(reader)
}
