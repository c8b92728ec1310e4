/*
 * Builds a ShmeUpcomingMatchesQuery.Artwork2 by delegating to Artwork2.invoke;
 * LiveBroadcast2ArtworkReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkFactory : (ResponseReader) -> ShmeUpcomingMatchesQuery.Artwork2 {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork2
      = ShmeUpcomingMatchesQuery.Artwork2.invoke(reader)
}
