package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

/**
 * Stateless object, so one shared instance can serve every read. Delegates the parsing to
 * Matches.invoke.
 */
internal object ShmeUpcomingMatchesQuerySiteMatchesReader : Function1<ResponseReader, Matches> {
  public override fun invoke(reader: ResponseReader): Matches =
      Matches.invoke(reader)
}
