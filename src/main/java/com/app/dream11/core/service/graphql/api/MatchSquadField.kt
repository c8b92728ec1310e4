package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Per-item callback for the squad list, deferring to MatchSquadMapper.
 */
internal object MatchSquadField : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Squad> {
  // reads one list item as a nested squad object
  public override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Squad =
      reader.readObject(MatchSquadMapper)
}
