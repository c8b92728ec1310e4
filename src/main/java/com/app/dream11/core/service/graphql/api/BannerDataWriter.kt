/*
 * Writes a list of OffersQuery.Data1 values into an Apollo list field, one nested object per
 * element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BannerDataWriter : Function2<List<OffersQuery.Data1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.Data1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null or empty input produces no writeObject call; otherwise each element goes out in order
    // through its marshaller.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
