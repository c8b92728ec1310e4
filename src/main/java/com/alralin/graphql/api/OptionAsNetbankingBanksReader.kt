package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Singleton delegating to AsNetbankingBanks.invoke, so no adapter is allocated per call.
 */
internal object OptionAsNetbankingBanksReader : Function1<OnBackPressedDispatcherOwner,
    PaymentSectionsQuery.AsNetbankingBanks> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.AsNetbankingBanks =
      PaymentSectionsQuery.AsNetbankingBanks.invoke(reader)
}
