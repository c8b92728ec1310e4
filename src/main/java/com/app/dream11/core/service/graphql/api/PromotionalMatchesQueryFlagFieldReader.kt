package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the flag list as an object.
internal object PromotionalMatchesQueryFlagFieldReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Flag> {
  /**
   * Nested object read, where FlagReader parses the element's fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Flag =
      reader.readObject(PromotionalMatchesQueryFlagReader)
}
