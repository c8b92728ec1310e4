package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Squad parsing; SquadListReader reuses it for each list item.
 */
internal object MatchDataSquadReader : Function1<ResponseReader, MatchData.Squad> {
  override fun invoke(reader: ResponseReader): MatchData.Squad = MatchData.Squad.invoke(reader)
}
