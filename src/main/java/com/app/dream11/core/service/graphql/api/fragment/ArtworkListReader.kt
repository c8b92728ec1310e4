package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one artwork entry of a list field.
internal object ArtworkListReader : Function1<ResponseReader.ListItemReader, MatchData.Artwork> {
  /**
   * Each list item is read as a nested object before ArtworkReader parses it.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Artwork =
      reader.readObject(ArtworkReader)
}
