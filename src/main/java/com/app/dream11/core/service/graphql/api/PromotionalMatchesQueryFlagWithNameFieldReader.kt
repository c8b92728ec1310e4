package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the flagWithName list as an object.
internal object PromotionalMatchesQueryFlagWithNameFieldReader :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.FlagWithName> {
  /**
   * Nested object read, where FlagWithNameReader parses the element's fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.FlagWithName =
      reader.readObject(PromotionalMatchesQueryFlagWithNameReader)
}
