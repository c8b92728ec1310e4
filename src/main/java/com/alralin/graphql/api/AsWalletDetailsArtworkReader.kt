package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless wrapper so Artwork2 parsing can be handed over as a Function1.
 */
internal object AsWalletDetailsArtworkReader : Function1<OnBackPressedDispatcherOwner,
    PaymentSectionsQuery.Artwork2> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Artwork2 =
      PaymentSectionsQuery.Artwork2.invoke(reader)
}
