/*
 * Writes each TourMatch in the list as one object item, in list order, using its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourMatchesWriter :
    Function2<List<PromotionalMatchesQuery.TourMatch>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.TourMatch>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items and does not fail.
    if (list != null) {
      for (v in list) {
        listItemWriter.writeObject(v.marshaller())
      }
    }
  }
}
