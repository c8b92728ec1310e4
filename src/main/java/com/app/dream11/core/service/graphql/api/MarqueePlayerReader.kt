/*
 * Reads one Player list element. readObject runs MarqueePlayerFactory on that element's reader,
 * and the result is cast to non-null Player.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayerReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Player {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Player
      = reader.readObject(MarqueePlayerFactory) as ShmeUpcomingMatchesQuery.Player
}
