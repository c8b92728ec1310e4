/*
 * Wraps GetSavedCardDetailQuery.Artwork.invoke as a function object, so a response reader can be
 * turned into an Artwork wherever a reader mapping is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork =
      GetSavedCardDetailQuery.Artwork.invoke(reader)
}
