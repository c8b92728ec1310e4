package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object LiveBroadcast1ArtworkListWriter : (List<ShmeUpcomingMatchesQuery.Artwork1>?, `R$dimen`.valueOf) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Artwork1>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items; otherwise one item per Artwork1, in order.
    if(value != null) {
      for(artwork1 in value) {
        listItemWriter.`$values`(artwork1.marshaller())
      }
    }
  }
}
