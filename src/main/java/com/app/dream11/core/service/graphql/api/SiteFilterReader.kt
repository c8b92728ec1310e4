/*
 * Reads one list element as a Filter by passing SiteFilterItemReader to readObject. The result
 * type is nullable, so an element can come back as null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteFilterReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Filter? {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.Filter? = reader.readObject(SiteFilterItemReader)
}
