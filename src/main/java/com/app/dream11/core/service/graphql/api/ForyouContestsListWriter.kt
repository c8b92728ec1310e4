/*
 * Serializes a list of DisplayContest values, one object item per element, using each element's
 * own marshaller in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ForyouContestsListWriter : (List<ShmeUpcomingMatchesQuery.DisplayContest>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.DisplayContest>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list makes no writeObject calls, the same outcome as an empty list.
    if(value != null) {
      for(displayContest in value) {
        listItemWriter.writeObject(displayContest.marshaller())
      }
    }
  }
}
