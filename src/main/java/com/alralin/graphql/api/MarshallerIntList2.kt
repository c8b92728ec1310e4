package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each integer of the list as a list item.
object MarshallerIntList2 : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // Same as MarshallerIntList1: null writes nothing, and duplicates are each written.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeInt(listItem)
      }
    }
  }
}
