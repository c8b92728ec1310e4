package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object TypeArtworkFieldReader : Function1<OnBackPressedDispatcherOwner.ListItemReader,
    GetSavedCardDetailQuery.Artwork> {
  /**
   * ArtworkReader is passed to `$values` to build the nested Artwork object.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): GetSavedCardDetailQuery.Artwork =
      reader.readObject<GetSavedCardDetailQuery.Artwork>(ArtworkReader)
}
