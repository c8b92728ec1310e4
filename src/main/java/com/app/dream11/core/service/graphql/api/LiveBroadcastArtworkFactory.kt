/*
 * Builds a ShmeUpcomingMatchesQuery.Artwork by delegating to Artwork.invoke;
 * LiveBroadcastArtworkReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkFactory : (ResponseReader) -> ShmeUpcomingMatchesQuery.Artwork {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork
      = ShmeUpcomingMatchesQuery.Artwork.invoke(reader)
}
