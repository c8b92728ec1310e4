package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Lets AsUPIDetails.invoke be passed as a value, and its exceptions reach the caller.
 */
internal object OptionAsUPIDetailsReader : Function1<OnBackPressedDispatcherOwner,
    PaymentSectionsQuery.AsUPIDetails> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.AsUPIDetails =
      PaymentSectionsQuery.AsUPIDetails.invoke(reader)
}
