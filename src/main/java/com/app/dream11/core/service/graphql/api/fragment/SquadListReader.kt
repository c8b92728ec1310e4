package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one squad entry of a list field.
internal object SquadListReader : Function1<ResponseReader.ListItemReader, MatchData.Squad> {
  /**
   * Each list item is read as a nested object, then parsed by SquadReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Squad =
      reader.readObject(MatchDataSquadReader)
}
