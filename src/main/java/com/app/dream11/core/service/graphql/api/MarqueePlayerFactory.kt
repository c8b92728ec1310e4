/*
 * Builds a ShmeUpcomingMatchesQuery.Player by delegating to Player.invoke; MarqueePlayerReader
 * uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayerFactory : (ResponseReader) -> ShmeUpcomingMatchesQuery.Player {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Player
      = ShmeUpcomingMatchesQuery.Player.invoke(reader)
}
