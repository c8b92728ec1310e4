/*
 * Writes each Match in the list as one object item, in list order, through the item's own
 * marshaller; a null list adds nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchesWriter : Function2<List<PromotionalMatchesQuery.Match>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.Match>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (v in list) {
        listItemWriter.writeObject(v.marshaller())
      }
    }
  }
}
