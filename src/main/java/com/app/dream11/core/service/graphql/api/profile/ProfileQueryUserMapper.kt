package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.User
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Uses the same User.invoke as DataUserReader, wrapped here as a ResponseMapper.
 */
public class ProfileQueryUserMapper : ResponseMapper<User> {
  public override fun map(responseReader: QueryResponseReader): User = User.invoke(responseReader)
}
