package com.alralin.graphql.api

import o.`R$dimen`

internal object PaymentSectionsListWriter : Function2<List<PaymentSectionsQuery.PaymentSection>?,
    `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentSection>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes nothing; otherwise each section's marshaller is written in list order.
    list?.forEach { listItemWriter.`$values`(it.marshaller()) }
  }
}
