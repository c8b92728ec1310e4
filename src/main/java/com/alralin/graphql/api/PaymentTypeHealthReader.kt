package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Payment type health */
object PaymentTypeHealthReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Health3> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Health3 {
    // All field parsing lives in PaymentSectionsQuery.Health3.invoke, and this object only adapts
    // its type.
    return PaymentSectionsQuery.Health3.invoke(reader)
  }
}
