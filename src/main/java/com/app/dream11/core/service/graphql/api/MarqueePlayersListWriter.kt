package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MarqueePlayersListWriter : (List<ShmeUpcomingMatchesQuery.Player?>?, ResponseWriter.valueOf) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Player?>?, listItemWriter: ResponseWriter.valueOf) {
    if(value != null) {
      for(player in value) {
        // Null players are written as null items, keeping positions aligned with the list.
        listItemWriter.`$values`(if (player != null) player.marshaller() else null)
      }
    }
  }
}
