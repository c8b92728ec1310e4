/*
 * Serializes a list of Artwork values, writing each element as an object through its own
 * marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworkListWriter : (List<ShmeUpcomingMatchesQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, just as an empty list does.
    if(value != null) {
      for(artwork in value) {
        listItemWriter.writeObject(artwork.marshaller())
      }
    }
  }
}
