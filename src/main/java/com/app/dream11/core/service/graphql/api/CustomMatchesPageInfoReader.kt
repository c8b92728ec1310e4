/*
 * Function object that builds a PageInfo1 from a nested-object reader by delegating to
 * ShmeUpcomingMatchesQuery.PageInfo1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesPageInfoReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.PageInfo1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo1 =
      ShmeUpcomingMatchesQuery.PageInfo1.invoke(reader)
}
