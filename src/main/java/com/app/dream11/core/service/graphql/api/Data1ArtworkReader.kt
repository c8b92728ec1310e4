package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Singleton Function1 wrapping OffersQuery.Artwork.invoke, reusable wherever a function is
 * expected.
 */
internal object Data1ArtworkReader : Function1<OnBackPressedDispatcherOwner, OffersQuery.Artwork> {
  override fun invoke(reader: OnBackPressedDispatcherOwner) = OffersQuery.Artwork.invoke(reader)
}
