/*
 * Writes each squad flag in a list into a response list writer, one object per flag, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagListWriter : Function2<List<MyMatchesCarouselQuery.Flag>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override
      fun invoke(list: List<MyMatchesCarouselQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items; the flags are non-null by type, so each one is marshalled
    // directly.
    list?.let {
      it.forEach { flag ->
        listItemWriter.writeObject(flag.marshaller())
      }
    }
  }
}
