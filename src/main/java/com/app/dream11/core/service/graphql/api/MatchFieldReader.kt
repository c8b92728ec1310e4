package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the matches list as an object.
internal object MatchFieldReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Match> {
  /**
   * Nested object read, where MatchReader parses the element's fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Match =
      reader.readObject(PromotionalMatchesQueryMatchReader)
}
