package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one flag entry of a list field.
internal object FlagListReader : Function1<ResponseReader.ListItemReader, MatchData.Flag> {
  /**
   * Each list item is read as a nested object, then parsed by FlagReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Flag =
      reader.readObject(FlagReader)
}
