package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Payment type icon */
object PaymentTypeIconReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Icon> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Icon {
    // All field parsing lives in PaymentSectionsQuery.Icon.invoke, and this object only adapts its
    // type.
    return PaymentSectionsQuery.Icon.invoke(reader)
  }
}
