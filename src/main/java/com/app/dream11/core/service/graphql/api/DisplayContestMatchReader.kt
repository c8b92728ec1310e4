/*
 * Function object that builds a Match from a nested-object reader by delegating to
 * ShmeUpcomingMatchesQuery.Match.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestMatchReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Match> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Match =
      ShmeUpcomingMatchesQuery.Match.invoke(reader)
}
