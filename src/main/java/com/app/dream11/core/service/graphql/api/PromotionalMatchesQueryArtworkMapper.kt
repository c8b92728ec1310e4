package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to an Artwork by handing it to PromotionalMatchesQuery.Artwork.invoke.
 */
public class PromotionalMatchesQueryArtworkMapper : ResponseFieldMapper<PromotionalMatchesQuery.Artwork> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(responseReader)
}
