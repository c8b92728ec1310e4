/*
 * Wraps ProfileQuery.CountOfFollowers' invoke factory as a ResponseFieldMapper; it holds no state
 * of its own, so one instance can serve every read.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CountOfFollowersMapper :
    ResponseMapper<ProfileQuery.CountOfFollowers> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(responseReader)
}
