/*
 * Writes each named squad flag in a list into a response list writer, one object per entry, in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWithNameListWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override
      fun invoke(list: List<MyMatchesCarouselQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items; the entries are non-null by type, so each one is marshalled
    // without a null check.
    list?.let {
      it.forEach { flagWithName ->
        listItemWriter.writeObject(flagWithName.marshaller())
      }
    }
  }
}
