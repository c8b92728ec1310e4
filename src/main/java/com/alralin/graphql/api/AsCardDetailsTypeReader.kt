package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Exposes Type.invoke as a Function1 for callers that expect one.
 */
internal object AsCardDetailsTypeReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.Type> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Type =
      PaymentSectionsQuery.Type.invoke(reader)
}
