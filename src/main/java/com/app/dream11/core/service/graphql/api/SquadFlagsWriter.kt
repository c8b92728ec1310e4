package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import o.R
import kotlin.jvm.functions.Function2 as ViewDragHelper

internal object SquadFlagsWriter : ViewDragHelper<List<Flag>?, R.dimen.valueOf, Unit> {
  public override fun invoke(list: List<Flag>?, listItemWriter: R.dimen.valueOf): Unit {
    // A null list writes no items, the same as an empty list.
    if (list != null) {
      for (item in list) {
        // Items are written in list order, each through its own marshaller.
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
