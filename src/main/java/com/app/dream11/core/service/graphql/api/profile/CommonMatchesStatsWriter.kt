/*
 * Writes common stats one at a time, in list order, and each stat's marshaller writes that stat's
 * fields.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CommonMatchesStatsWriter : (List<ProfileQuery.CommonStat>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<ProfileQuery.CommonStat>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list makes no writeObject call, the same result as an empty list.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
