package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** Maps a response reader to a tour of the match data fragment. */
class MatchDataTourMapper : ResponseFieldMapper<MatchData.Tour> {
  /**
   * All field reading is delegated to MatchData.Tour.invoke with this reader.
   */
  override fun map(responseReader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(responseReader)
}
