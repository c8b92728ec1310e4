package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Function-typed wrapper over Health.invoke that holds no state between calls.
 */
internal object AsCardDetailsHealthReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Health> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Health =
      PaymentSectionsQuery.Health.invoke(reader)
}
