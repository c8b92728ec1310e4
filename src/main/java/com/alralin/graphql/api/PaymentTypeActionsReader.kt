package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Payment type action item */
object PaymentTypeActionsReader : Function1<OnBackPressedDispatcherOwner.Instrument, PaymentSectionsQuery.Action> {
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): PaymentSectionsQuery.Action {
    // The Action comes from PaymentTypeActionReader, applied through the item reader's `$values`.
    return reader.`$values`(PaymentTypeActionReader)
  }
}
