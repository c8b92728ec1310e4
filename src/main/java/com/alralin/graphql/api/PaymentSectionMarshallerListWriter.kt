package com.alralin.graphql.api

import o.`R$dimen`

/** Writes the payment types of a payment section. */
object PaymentSectionMarshallerListWriter : Function2<List<PaymentSectionsQuery.PaymentType>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentType>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items, the same as an empty one, and list order is kept.
    list?.forEach { paymentType -> listItemWriter.`$values`(paymentType.marshaller()) }
  }
}
