package com.alralin.graphql.api

import o.OnBackPressedDispatcherOwner

/** Type artwork item */
object TypeArtworkReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Artwork> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Artwork {
    // All field parsing lives in PaymentSectionsQuery.Artwork.invoke, and this object only adapts
    // its type.
    return PaymentSectionsQuery.Artwork.invoke(reader)
  }
}
