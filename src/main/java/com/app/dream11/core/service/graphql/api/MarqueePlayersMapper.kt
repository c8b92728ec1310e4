/*
 * Adapts MarqueePlayers.invoke to ResponseFieldMapper, so the parsed MarqueePlayers comes back
 * typed as Any? and callers must cast it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MarqueePlayersMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.MarqueePlayers
      .invoke(responseReader)
}
