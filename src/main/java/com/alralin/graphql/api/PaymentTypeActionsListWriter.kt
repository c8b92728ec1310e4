package com.alralin.graphql.api

import o.`R$dimen`

/** Payment type action item */
object PaymentTypeActionsListWriter : Function2<List<PaymentSectionsQuery.Action>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Action>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items, the same as an empty one, and list order is kept.
    list?.forEach { action -> listItemWriter.`$values`(action.marshaller()) }
  }
}
