/*
 * Serializes a list of Artwork1 values, writing each element as an object through its own
 * marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcast1ArtworkListWriter : (List<ShmeUpcomingMatchesQuery.Artwork1>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Artwork1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, just as an empty list does.
    if(value != null) {
      for(artwork1 in value) {
        listItemWriter.writeObject(artwork1.marshaller())
      }
    }
  }
}
