/*
 * Serializes a list of Artwork2 values, writing each element as an object through its own
 * marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcast2ArtworkListWriter : (List<ShmeUpcomingMatchesQuery.Artwork2>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Artwork2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, just as an empty list does.
    if(value != null) {
      for(artwork2 in value) {
        listItemWriter.writeObject(artwork2.marshaller())
      }
    }
  }
}
