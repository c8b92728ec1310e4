package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Tour parsing; the reading logic stays inside Tour.
 */
internal object MatchDataTourReader : Function1<ResponseReader, MatchData.Tour> {
  override fun invoke(reader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(reader)
}
