package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object SquadFlagListWriter : Function2<List<MyMatchesCarouselQuery.Flag>?, `R$dimen`.valueOf,
    Unit> {
  public override
      fun invoke(list: List<MyMatchesCarouselQuery.Flag>?, listItemWriter: `R$dimen`.valueOf): Unit {
    // A null list writes nothing; flags are non-null, so there is no per-item null check.
    list?.let {
      it.forEach { flag ->
        listItemWriter.`$values`(flag.marshaller())
      }
    }
  }
}
