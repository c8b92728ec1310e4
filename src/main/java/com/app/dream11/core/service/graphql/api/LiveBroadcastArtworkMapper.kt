/*
 * Parses one artwork object; LiveBroadcastArtworkField hands this object to readObject for each
 * list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkMapper : Function1<ResponseReader, PromotionalMatchesQuery.Artwork> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(reader)
}
