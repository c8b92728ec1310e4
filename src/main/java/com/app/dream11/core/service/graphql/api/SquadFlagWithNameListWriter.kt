package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object SquadFlagWithNameListWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?,
    `R$dimen`.valueOf, Unit> {
  public override
      fun invoke(list: List<MyMatchesCarouselQuery.FlagWithName>?, listItemWriter: `R$dimen`.valueOf): Unit {
    // A null list writes nothing; each element writes its own marshaller output.
    list?.let {
      it.forEach { flagWithName ->
        listItemWriter.`$values`(flagWithName.marshaller())
      }
    }
  }
}
