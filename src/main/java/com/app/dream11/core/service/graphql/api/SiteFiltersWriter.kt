/*
 * Writes each Filter of a nullable list as one object through an Apollo list item writer, using
 * that item's own marshaller and keeping list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object SiteFiltersWriter : Function2<List<Filter>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Filter>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list is skipped, so no item is written.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
