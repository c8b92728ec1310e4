/*
 * Function1 wrapper that turns a ResponseReader into OffersQuery.Artwork by calling Artwork's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Data1ArtworkReader : Function1<ResponseReader, OffersQuery.Artwork> {
  override fun invoke(reader: ResponseReader) = OffersQuery.Artwork.invoke(reader)
}
