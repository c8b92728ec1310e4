package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Payment type option */
object PaymentTypeOptionsReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, PaymentSectionsQuery.Option> {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): PaymentSectionsQuery.Option {
    // The Option comes from PaymentTypeOptionReader, applied through the item reader's `$values`.
    return reader.readObject(PaymentTypeOptionReader)
  }
}
