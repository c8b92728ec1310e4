/*
 * Reads one DisplayContest list element. readObject gives DisplayContestFactory a reader scoped to
 * that element, and the result is cast to the non-null type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.DisplayContest {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.DisplayContest
      = reader.readObject(DisplayContestFactory) as ShmeUpcomingMatchesQuery.DisplayContest
}
