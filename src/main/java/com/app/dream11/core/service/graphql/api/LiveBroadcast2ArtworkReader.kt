/*
 * Reads one Artwork2 list element. readObject runs LiveBroadcast2ArtworkFactory on that element's
 * reader, and the result is cast to non-null Artwork2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Artwork2 {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Artwork2
      = reader.readObject(LiveBroadcast2ArtworkFactory) as ShmeUpcomingMatchesQuery.Artwork2
}
