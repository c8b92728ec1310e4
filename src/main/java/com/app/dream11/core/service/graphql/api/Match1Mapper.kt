/*
 * Adapts Match1.invoke to ResponseFieldMapper, so the parsed Match1 comes back typed as Any? and
 * callers must cast it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Match1Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.Match1
      .invoke(responseReader)
}
