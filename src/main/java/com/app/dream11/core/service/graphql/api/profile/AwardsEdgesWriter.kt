/*
 * Writes each Edge in list order as an object item through its marshaller; a null list writes no
 * items at all.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardsEdgesWriter : Function2<List<MiniProfileQuery.Edge>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MiniProfileQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
