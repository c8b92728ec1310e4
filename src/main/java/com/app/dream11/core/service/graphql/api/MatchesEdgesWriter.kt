package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object MatchesEdgesWriter : Function2<List<MyMatchesCarouselQuery.Edge?>?, `R$dimen`.valueOf, Unit> {
  public override fun invoke(list: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: `R$dimen`.valueOf): Unit {
    // A null list writes no items; a null edge is passed on as null.
    list?.let {
      it.forEach { edge ->
        listItemWriter.`$values`(edge?.marshaller())
      }
    }
  }
}
