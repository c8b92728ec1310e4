package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one named flag entry of a list field.
internal object FlagWithNameListReader :
    Function1<ResponseReader.ListItemReader, MatchData.FlagWithName> {
  /**
   * Each list item is read as a nested object, then parsed by FlagWithNameReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.FlagWithName =
      reader.readObject(FlagWithNameReader)
}
