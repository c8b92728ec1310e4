package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Wraps PaymentType.invoke as a Function1 singleton for use as a reader callback.
 */
internal object PaymentSectionPaymentTypesReader : Function1<OnBackPressedDispatcherOwner,
    PaymentSectionsQuery.PaymentType> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.PaymentType =
      PaymentSectionsQuery.PaymentType.invoke(reader)
}
