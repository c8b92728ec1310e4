package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object Data1ArtworkWriter : Function2<List<OffersQuery.Artwork>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<OffersQuery.Artwork>?, listItemWriter: `R$dimen`.valueOf) {
    // Null list is skipped entirely; each item's marshaller() is passed in order.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
