/*
 * Writes a list of carousel edges into a response list writer, one object per entry, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchesEdgesWriter : Function2<List<MyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and a null edge is passed on as a null marshaller rather than
    // skipped.
    list?.let {
      it.forEach { edge ->
        listItemWriter.writeObject(edge?.marshaller())
      }
    }
  }
}
