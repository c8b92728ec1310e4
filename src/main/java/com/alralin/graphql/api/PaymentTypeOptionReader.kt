package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Payment type option */
object PaymentTypeOptionReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Option> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Option {
    // All field parsing lives in PaymentSectionsQuery.Option.invoke, and this object only adapts
    // its type.
    return PaymentSectionsQuery.Option.invoke(reader)
  }
}
