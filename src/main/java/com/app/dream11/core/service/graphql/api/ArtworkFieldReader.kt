package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one item of the artwork list as a nested object.
internal object ArtworkFieldReader : Lambda<MyMatchesCarouselQuery.Artwork>(1),
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Artwork> {
  /**
   * ArtworkReader decodes the item's fields, so list items parse exactly as Artwork.invoke does.
   */
  override fun invoke(reader: ResponseReader.ListItemReader) =
        reader.readObject<MyMatchesCarouselQuery.Artwork>(ArtworkReader)
}
