package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Wraps Expiry.invoke so Expiry parsing can be passed as a lambda.
 */
internal object AsCardDetailsExpiryReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Expiry>
    {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Expiry =
      PaymentSectionsQuery.Expiry.invoke(reader)
}
