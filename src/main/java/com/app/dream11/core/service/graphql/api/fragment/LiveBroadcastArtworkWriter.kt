package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each artwork of a live broadcast as a list item.
internal object LiveBroadcastArtworkWriter :
    Function2<List<MatchData.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<MatchData.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes no items; otherwise items are written in their list order.
      value?.forEach { artwork ->
      listItemWriter.writeObject(artwork.marshaller())
      }
  }
}
