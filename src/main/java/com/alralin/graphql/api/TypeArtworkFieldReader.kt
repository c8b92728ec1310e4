/*
 * Reads one list element as a nested object and hands its reader to ArtworkReader, so a list of
 * Artwork entries is parsed item by item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkFieldReader : Function1<ResponseReader.ListItemReader,
    GetSavedCardDetailQuery.Artwork> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetSavedCardDetailQuery.Artwork =
      reader.readObject<GetSavedCardDetailQuery.Artwork>(ArtworkReader)
}
