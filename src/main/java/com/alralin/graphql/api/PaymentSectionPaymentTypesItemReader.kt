package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one payment type of a payment section. */
object PaymentSectionPaymentTypesItemReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.PaymentType> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentType {
    // The element is handed to PaymentSectionPaymentTypeItemReader, and this object adds no
    // parsing itself.
    return reader.readObject(PaymentSectionPaymentTypesReader)
  }
}
