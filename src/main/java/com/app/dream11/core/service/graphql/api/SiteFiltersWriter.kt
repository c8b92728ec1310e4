package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import o.R
import kotlin.jvm.functions.Function2 as ViewDragHelper

internal object SiteFiltersWriter : ViewDragHelper<List<Filter>?, R.dimen.valueOf, Unit> {
  public override fun invoke(list: List<Filter>?, listItemWriter: R.dimen.valueOf): Unit {
    // A null list writes nothing, and so does an empty one.
    if (list != null) {
      for (item in list) {
        // Each item writes through its own marshaller, in list order.
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
