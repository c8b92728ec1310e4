package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object AsBannerDSAdsHomeArtworkLargeWriter : Function2<List<OffersQuery.ArtworkLarge>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<OffersQuery.ArtworkLarge>?, listItemWriter: `R$dimen`.valueOf) {
    // A null or empty list makes no calls; items are written in order.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
