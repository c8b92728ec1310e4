package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object LiveBroadcastArtworkListWriter : (List<ShmeUpcomingMatchesQuery.Artwork>?, `R$dimen`.valueOf) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Artwork>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items; otherwise one item per artwork, in order.
    if(value != null) {
      for(artwork in value) {
        listItemWriter.`$values`(artwork.marshaller())
      }
    }
  }
}
