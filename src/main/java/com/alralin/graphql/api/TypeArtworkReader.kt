package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Type artwork item */
object TypeArtworkReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Artwork> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Artwork {
    // All field parsing lives in PaymentSectionsQuery.Artwork.invoke, and this object only adapts
    // its type.
    return PaymentSectionsQuery.Artwork.invoke(reader)
  }
}
