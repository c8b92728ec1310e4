package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Payment type action item */
object PaymentTypeActionsReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, PaymentSectionsQuery.Action> {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): PaymentSectionsQuery.Action {
    // The Action comes from PaymentTypeActionReader, applied through the item reader's `$values`.
    return reader.readObject(PaymentTypeActionReader)
  }
}
