package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Function1 form of Health2.invoke for callers that need a reader callback.
 */
internal object AsUPIDetailsHealthReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Health2
    > {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Health2 =
      PaymentSectionsQuery.Health2.invoke(reader)
}
