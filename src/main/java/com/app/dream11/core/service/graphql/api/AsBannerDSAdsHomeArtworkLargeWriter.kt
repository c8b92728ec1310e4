/*
 * Writes a list of ArtworkLarge values into an Apollo list field, emitting one nested object per
 * element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsBannerDSAdsHomeArtworkLargeWriter : Function2<List<OffersQuery.ArtworkLarge>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.ArtworkLarge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list makes no writeObject call; otherwise elements are written in list
    // order, each through its own marshaller.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
