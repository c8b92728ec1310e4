package com.alralin.graphql.api

import o.`R$dimen`

// Writes each integer of the list as a list item.
object MarshallerIntList1 : Function2<List<Int>?, `R$dimen`.valueOf, Unit> {
  override operator fun invoke(list: List<Int>?, listItemWriter: `R$dimen`.valueOf): Unit {
    // A null or empty list writes nothing; items keep list order.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.`$values`(listItem)
      }
    }
  }
}
