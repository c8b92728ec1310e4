/*
 * Reads a CustomMatches object from a response reader by passing the reader to that type's invoke
 * factory, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteCustomMatchesReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.CustomMatches
    {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.CustomMatches
      =
      ShmeUpcomingMatchesQuery.CustomMatches.invoke(reader)
}
