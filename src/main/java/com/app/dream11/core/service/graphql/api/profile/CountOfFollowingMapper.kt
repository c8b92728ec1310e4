package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CountOfFollowing
import response.QueryResponseReader
import response.ResponseMapper

/**
 * Adapts CountOfFollowing.invoke to the ResponseMapper interface and holds no state.
 */
public class CountOfFollowingMapper : ResponseMapper<CountOfFollowing> {
  public override fun map(responseReader: QueryResponseReader): CountOfFollowing =
      CountOfFollowing.invoke(responseReader)
}
