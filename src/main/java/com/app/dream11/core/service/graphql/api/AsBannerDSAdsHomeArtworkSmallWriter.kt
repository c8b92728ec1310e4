package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object AsBannerDSAdsHomeArtworkSmallWriter : Function2<List<OffersQuery.ArtworkSmall>?, `R$dimen`.valueOf,
    Unit> {
  override fun invoke(list: List<OffersQuery.ArtworkSmall>?, listItemWriter: `R$dimen`.valueOf) {
    // A null or empty list writes nothing; otherwise items go in order.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
