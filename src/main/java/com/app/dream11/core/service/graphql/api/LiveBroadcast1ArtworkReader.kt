/*
 * Reads one Artwork1 list element. readObject runs LiveBroadcast1ArtworkFactory on that element's
 * reader, and the result is cast to non-null Artwork1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Artwork1 {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Artwork1
      = reader.readObject(LiveBroadcast1ArtworkFactory) as ShmeUpcomingMatchesQuery.Artwork1
}
