/*
 * Function object that builds one Edge1 from a nested-object reader by delegating to
 * ShmeUpcomingMatchesQuery.Edge1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesEdgeItemReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.Edge1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Edge1 =
      ShmeUpcomingMatchesQuery.Edge1.invoke(reader)
}
