package com.alralin.graphql.api

import o.`R$dimen`

/** Payment type option */
object PaymentTypeOptionsListWriter : Function2<List<PaymentSectionsQuery.Option>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Option>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items, the same as an empty one, and list order is kept.
    list?.forEach { option -> listItemWriter.`$values`(option.marshaller()) }
  }
}
