/*
 * Wraps ProfileQuery.CommonMatchesStats' invoke factory as a ResponseFieldMapper; the mapper holds
 * no state of its own, so one instance can be reused for every read.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonMatchesStatsMapper : ResponseMapper<ProfileQuery.CommonMatchesStats> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats
      = ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
