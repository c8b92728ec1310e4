package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Function1 view of AsCardDetails.invoke that adds no checks before delegating.
 */
internal object OptionAsCardDetailsReader : Function1<OnBackPressedDispatcherOwner,
    PaymentSectionsQuery.AsCardDetails> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.AsCardDetails =
      PaymentSectionsQuery.AsCardDetails.invoke(reader)
}
