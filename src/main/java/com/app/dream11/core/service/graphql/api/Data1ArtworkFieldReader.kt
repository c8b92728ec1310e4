package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object Data1ArtworkFieldReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, OffersQuery.Artwork> {
  /**
   * Returns whatever `$values` produces when passed the Data1ArtworkReader singleton object.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader) = reader.readObject(Data1ArtworkReader)
}
