/*
 * Serializes official ticks into an Apollo response list, passing each item's marshaller to the
 * list item writer.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter as ResponseObjectWriter

object OfficialTicksWriter : (List<MiniProfileQuery.OfficialTick?>?, ResponseObjectWriter.ListItemWriter) -> Unit {
  public override fun invoke(list: List<MiniProfileQuery.OfficialTick?>?, listItemWriter: ResponseObjectWriter.ListItemWriter)
      {
    // A null list writes no items.
    if(list!=null) {
      list.forEach { obj ->
        listItemWriter.writeObject(obj?.marshaller())
      }
    }
  }
}
