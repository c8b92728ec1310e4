package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Artwork1 is its own type, so this mapper cannot stand in for ArtworkMapper.
 */
class ShmeUpcomingMatchesQueryArtwork1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork1 =
      ShmeUpcomingMatchesQuery.Artwork1.invoke(responseReader)
}
