/*
 * Builds a ShmeUpcomingMatchesQuery.DisplayContest by handing the reader to DisplayContest.invoke;
 * DisplayContestReader passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestFactory : (ResponseReader) -> ShmeUpcomingMatchesQuery.DisplayContest {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest
      = ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
}
