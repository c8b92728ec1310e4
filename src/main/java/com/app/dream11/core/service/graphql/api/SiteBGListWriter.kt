package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object SiteBGListWriter : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
    `R$dimen`.valueOf, Unit> {
  public override
      fun invoke(list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, listItemWriter: `R$dimen`.valueOf): Unit {
    // A null list writes nothing; elements are non-null, so each is marshalled directly.
    list?.let {
      it.forEach { bg ->
        listItemWriter.`$values`(bg.marshaller())
      }
    }
  }
}
