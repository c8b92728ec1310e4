/*
 * Serializes profile pictures into an Apollo response list, passing each item's marshaller to the
 * list item writer.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter as ResponseObjectWriter

object ProfilePicsWriter : (List<MiniProfileQuery.ProfilePic?>?, ResponseObjectWriter.ListItemWriter) -> Unit {
  public override fun invoke(list: List<MiniProfileQuery.ProfilePic?>?, listItemWriter: ResponseObjectWriter.ListItemWriter)
      {
    // A null list writes no items.
    if(list!=null) {
      list.forEach { obj ->
        listItemWriter.writeObject(obj?.marshaller())
      }
    }
  }
}
