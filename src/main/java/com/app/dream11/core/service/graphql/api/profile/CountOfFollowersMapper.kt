package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * The parse lives in ProfileQuery.CountOfFollowers; this holds no state.
 */
class CountOfFollowersMapper :
    ResponseMapper<ProfileQuery.CountOfFollowers> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers? =
      ProfileQuery.CountOfFollowers.invoke(responseReader)
}
