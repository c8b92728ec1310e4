/*
 * Reads one Artwork list element. readObject runs LiveBroadcastArtworkFactory on that element's
 * reader, and the result is cast to non-null Artwork.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Artwork {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Artwork
      = reader.readObject(LiveBroadcastArtworkFactory) as ShmeUpcomingMatchesQuery.Artwork
}
