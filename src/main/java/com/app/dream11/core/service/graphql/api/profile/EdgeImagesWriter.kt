/*
 * Writes each Image in list order as an object item through its marshaller; a null list writes no
 * items at all.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeImagesWriter : Function2<List<MiniProfileQuery.Image>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MiniProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
