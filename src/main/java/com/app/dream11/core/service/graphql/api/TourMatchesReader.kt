package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the tourMatches list as an object.
internal object TourMatchesReader :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.TourMatch> {
  /**
   * Nested read, where TourMatchReader parses the element's fields rather than this reader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.TourMatch =
      reader.readObject(TourMatchReader)
}
