/*
 * Serializes a list of squads item by item: each Squad supplies its own marshaller, which is
 * written as a nested object into the list item writer.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

// Writes each squad of the list as a nested object.
internal object EdgeSquadsWriter : Lambda<Unit>(2),
    Function2<List<MyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(`value`: List<MyMatchesCarouselQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes no items, and an empty list likewise writes none.
      if (value != null) {
        for (it in value) {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }
}
