package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object PaymentSectionsReader : Function1<OnBackPressedDispatcherOwner.Instrument,
    PaymentSectionsQuery.PaymentSection> {
  /**
   * Casts the nested read result, so any other returned type throws ClassCastException.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): PaymentSectionsQuery.PaymentSection =
      reader.`$values`(PaymentSectionReader) as PaymentSectionsQuery.PaymentSection
}
