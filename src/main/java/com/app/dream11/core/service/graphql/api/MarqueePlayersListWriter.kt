package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object MarqueePlayersListWriter : (List<ShmeUpcomingMatchesQuery.Player?>?, `R$dimen`.valueOf) -> Unit {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Player?>?, listItemWriter: `R$dimen`.valueOf) {
    if(value != null) {
      for(player in value) {
        // Null players are written as null items, keeping positions aligned with the list.
        listItemWriter.`$values`(if (player != null) player.marshaller() else null)
      }
    }
  }
}
