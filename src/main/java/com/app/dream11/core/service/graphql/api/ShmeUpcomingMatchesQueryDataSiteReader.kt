package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Because it is a singleton with no state, one instance is reused for every Site read.
 */
internal object ShmeUpcomingMatchesQueryDataSiteReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Site> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Site =
      ShmeUpcomingMatchesQuery.Site.invoke(reader)
}
