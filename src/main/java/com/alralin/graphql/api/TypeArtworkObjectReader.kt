package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Type artwork item */
object TypeArtworkObjectReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, PaymentSectionsQuery.Artwork> {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): PaymentSectionsQuery.Artwork {
    // The Artwork comes from TypeArtworkReader, applied through the item reader's `$values`.
    return reader.readObject(TypeArtworkReader)
  }
}
