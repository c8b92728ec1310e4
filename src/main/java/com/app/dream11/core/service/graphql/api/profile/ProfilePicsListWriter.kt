package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each item's marshaller, or null for a missing item.
object ProfilePicsListWriter : Function2<List<ProfileQuery.ProfilePic?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ProfileQuery.ProfilePic?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; each null item still gets a null write.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
