package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless, so TypeArtworkFieldReader can hand this same instance to `$values`.
 */
internal object ArtworkReader : Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.Artwork> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.Artwork =
      GetSavedCardDetailQuery.Artwork.invoke(reader)
}
