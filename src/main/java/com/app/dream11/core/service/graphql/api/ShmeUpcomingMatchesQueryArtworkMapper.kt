package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless. Any change to how Artwork is read belongs in Artwork's companion invoke.
 */
class ShmeUpcomingMatchesQueryArtworkMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(responseReader)
}
