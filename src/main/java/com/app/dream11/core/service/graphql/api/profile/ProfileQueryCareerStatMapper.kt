package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so a single instance can be reused across responses.
 */
class ProfileQueryCareerStatMapper :
    ResponseMapper<ProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(responseReader)
}
