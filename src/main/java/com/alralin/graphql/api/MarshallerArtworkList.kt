package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each artwork of the list through its own marshaller.
object MarshallerArtworkList : Function2<List<CardBinEligibilityQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<CardBinEligibilityQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (list != null) {
      for (listItem in list) {
        // Each artwork supplies its own marshaller, so Artwork defines how each item is written.
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
