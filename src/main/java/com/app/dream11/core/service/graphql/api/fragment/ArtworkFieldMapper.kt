/*
 * Adapts the companion invoke of MatchData.Artwork to Apollo's ResponseFieldMapper interface, so
 * an artwork object can be read from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkFieldMapper : ResponseFieldMapper<MatchData.Artwork> {
  override fun map(responseReader: ResponseReader): MatchData.Artwork =
      MatchData.Artwork.invoke(responseReader)
}
