package com.alralin.graphql.api

import o.`R$dimen`

// Writes each integer of the list as a list item.
object MarshallerIntList2 : Function2<List<Int>?, `R$dimen`.valueOf, Unit> {
  override operator fun invoke(list: List<Int>?, listItemWriter: `R$dimen`.valueOf): Unit {
    // Same as MarshallerIntList1: null writes nothing, and duplicates are each written.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.`$values`(listItem)
      }
    }
  }
}
