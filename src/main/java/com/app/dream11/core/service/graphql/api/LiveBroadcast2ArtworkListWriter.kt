package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object LiveBroadcast2ArtworkListWriter : (List<ShmeUpcomingMatchesQuery.Artwork2>?, `R$dimen`.valueOf) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Artwork2>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items; otherwise one item per Artwork2, in order.
    if(value != null) {
      for(artwork2 in value) {
        listItemWriter.`$values`(artwork2.marshaller())
      }
    }
  }
}
