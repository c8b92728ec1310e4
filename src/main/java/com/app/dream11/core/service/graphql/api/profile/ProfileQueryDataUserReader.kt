package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.User
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

/**
 * A stateless singleton that can be passed wherever a function that parses User is expected.
 */
internal object ProfileQueryDataUserReader : Function1<QueryResponseReader, User> {
  public override fun invoke(reader: QueryResponseReader) = User.invoke(reader)
}
