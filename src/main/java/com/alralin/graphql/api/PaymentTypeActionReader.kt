package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Payment type action item */
object PaymentTypeActionReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Action> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Action {
    // All field parsing lives in PaymentSectionsQuery.Action.invoke, and this object only adapts
    // its type.
    return PaymentSectionsQuery.Action.invoke(reader)
  }
}
