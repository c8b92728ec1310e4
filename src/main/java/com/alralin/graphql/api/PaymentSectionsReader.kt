package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object PaymentSectionsReader : Function1<OnBackPressedDispatcherOwner.ListItemReader,
    PaymentSectionsQuery.PaymentSection> {
  /**
   * Casts the nested read result, so any other returned type throws ClassCastException.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): PaymentSectionsQuery.PaymentSection =
      reader.readObject(PaymentSectionReader) as PaymentSectionsQuery.PaymentSection
}
