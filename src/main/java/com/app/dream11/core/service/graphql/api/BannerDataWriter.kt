package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object BannerDataWriter : Function2<List<OffersQuery.Data1>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<OffersQuery.Data1>?, listItemWriter: `R$dimen`.valueOf) {
    // Null list means no writes; each item's marshaller() is passed unchanged.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
