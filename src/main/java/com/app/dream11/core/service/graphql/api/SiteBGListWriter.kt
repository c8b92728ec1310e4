/*
 * Writes each carousel background in a list into a response list writer, one object per entry, in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SiteBGListWriter : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override
      fun invoke(list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items; the entries are non-null by type, so each one is marshalled
    // directly.
    list?.let {
      it.forEach { bg ->
        listItemWriter.writeObject(bg.marshaller())
      }
    }
  }
}
