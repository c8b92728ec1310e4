package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworksWriter :
    Function2<List<PromotionalMatchesQuery.Artwork>?, ResponseWriter.valueOf, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Artwork>?, listItemWriter: ResponseWriter.valueOf) {
    // A null list returns before any write, and artworks are written in list order.
    if (list == null) return
    // each artwork is written as an object item through its own marshaller
    for (item in list) {
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
