/*
 * Writes a list of OffersQuery.Artwork values into an Apollo list field, one nested object per
 * element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Data1ArtworkWriter : Function2<List<OffersQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null or empty input produces no writeObject call; otherwise each element goes out in order
    // through its marshaller.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
