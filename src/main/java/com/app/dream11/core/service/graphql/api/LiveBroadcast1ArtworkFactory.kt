/*
 * Builds a ShmeUpcomingMatchesQuery.Artwork1 by delegating to Artwork1.invoke;
 * LiveBroadcast1ArtworkReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkFactory : (ResponseReader) -> ShmeUpcomingMatchesQuery.Artwork1 {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork1
      = ShmeUpcomingMatchesQuery.Artwork1.invoke(reader)
}
