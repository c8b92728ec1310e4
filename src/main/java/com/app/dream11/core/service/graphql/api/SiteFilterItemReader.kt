/*
 * Reads one Filter object from a response reader. SiteFilterReader passes this reader to
 * readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteFilterItemReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Filter {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Filter =
      ShmeUpcomingMatchesQuery.Filter.invoke(reader)
}
