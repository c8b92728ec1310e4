/*
 * Reads one list element as a nested object and builds an OffersQuery.Artwork from it through
 * Data1ArtworkReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Data1ArtworkFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Artwork> {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(Data1ArtworkReader)
}
