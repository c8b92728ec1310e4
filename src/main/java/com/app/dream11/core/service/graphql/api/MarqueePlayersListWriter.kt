/*
 * Serializes a list of Player values, which may hold nulls, writing one object item per element in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MarqueePlayersListWriter : (List<ShmeUpcomingMatchesQuery.Player?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Player?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, the same as an empty list.
    if(value != null) {
      for(player in value) {
        // A null player still takes a slot as a null object, so [p1, null, p2] writes three items.
        listItemWriter.writeObject(if (player != null) player.marshaller() else null)
      }
    }
  }
}
