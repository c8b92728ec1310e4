package com.alralin.graphql.api

import o.OnBackPressedDispatcherOwner

internal object TypeArtworkFieldReader : Function1<OnBackPressedDispatcherOwner.Instrument,
    GetSavedCardDetailQuery.Artwork> {
  /**
   * ArtworkReader is passed to `$values` to build the nested Artwork object.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): GetSavedCardDetailQuery.Artwork =
      reader.`$values`<GetSavedCardDetailQuery.Artwork>(ArtworkReader)
}
