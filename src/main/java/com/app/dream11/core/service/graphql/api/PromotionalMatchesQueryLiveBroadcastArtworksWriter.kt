package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryLiveBroadcastArtworksWriter :
    Function2<List<PromotionalMatchesQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list returns before any write, and artworks are written in list order.
    if (list == null) return
    // each artwork is written as an object item through its own marshaller
    for (item in list) {
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
