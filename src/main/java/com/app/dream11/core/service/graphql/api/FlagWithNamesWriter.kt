/*
 * Writes each FlagWithName in the list as one object item, in list order, using the item's own
 * marshaller; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FlagWithNamesWriter :
    Function2<List<PromotionalMatchesQuery.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (v in list) {
        listItemWriter.writeObject(v.marshaller())
      }
    }
  }
}
