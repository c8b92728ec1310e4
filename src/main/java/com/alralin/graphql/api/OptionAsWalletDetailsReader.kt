package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Adapter around AsWalletDetails.invoke whose behaviour comes entirely from that invoke.
 */
internal object OptionAsWalletDetailsReader : Function1<OnBackPressedDispatcherOwner,
    PaymentSectionsQuery.AsWalletDetails> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.AsWalletDetails =
      PaymentSectionsQuery.AsWalletDetails.invoke(reader)
}
