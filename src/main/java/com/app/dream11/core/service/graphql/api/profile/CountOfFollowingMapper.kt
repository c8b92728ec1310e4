/*
 * Adapts the profile query's count-of-following model to Apollo's ResponseFieldMapper interface,
 * so a response reader can be turned into that model by calling map.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CountOfFollowing
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class CountOfFollowingMapper : ResponseMapper<CountOfFollowing> {
  public override fun map(responseReader: QueryResponseReader): CountOfFollowing =
      CountOfFollowing.invoke(responseReader)
}
