/*
 * Adapts LiveBroadcast1.invoke to ResponseFieldMapper, so the parsed LiveBroadcast1 comes back
 * typed as Any? and callers must cast it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcast1Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.LiveBroadcast1
      .invoke(responseReader)
}
