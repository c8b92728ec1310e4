package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each integer of the list as a list item.
object MarshallerIntList1 : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null or empty list writes nothing; items keep list order.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeInt(listItem)
      }
    }
  }
}
