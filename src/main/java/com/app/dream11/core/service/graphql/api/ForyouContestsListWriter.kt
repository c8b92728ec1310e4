package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object ForyouContestsListWriter : (List<ShmeUpcomingMatchesQuery.DisplayContest>?, `R$dimen`.valueOf) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.DisplayContest>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items, the same as an empty one.
    if(value != null) {
      for(displayContest in value) {
        listItemWriter.`$values`(displayContest.marshaller())
      }
    }
  }
}
