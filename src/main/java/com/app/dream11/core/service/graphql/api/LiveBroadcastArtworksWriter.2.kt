package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object LiveBroadcastArtworksWriter :
    Function2<List<PromotionalMatchesQuery.Artwork>?, `R$dimen`.valueOf, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Artwork>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list returns before any write, and artworks are written in list order.
    if (list == null) return
    // each artwork is written as an object item through its own marshaller
    for (item in list) {
      listItemWriter.`$values`(item.marshaller())
    }
  }
}
