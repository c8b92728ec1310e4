package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one artwork object from a list item.
object ArtworkFieldReader : Function1<ResponseReader.ListItemReader, CardBinEligibilityQuery.Artwork> {

  /**
   * Each item is handed to Artwork.invoke, so the artwork's parsing rules live there.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): CardBinEligibilityQuery.Artwork = reader.run { readObject {
      CardBinEligibilityQuery.Artwork.invoke(it)
  } }
}
