package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * A null from `$values` is passed through; non-null items come from SiteFilterItemReader.
 */
internal object SiteFilterReader : (OnBackPressedDispatcherOwner.ListItemReader) -> ShmeUpcomingMatchesQuery.Filter? {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader):
      ShmeUpcomingMatchesQuery.Filter? = reader.readObject(SiteFilterItemReader)
}
