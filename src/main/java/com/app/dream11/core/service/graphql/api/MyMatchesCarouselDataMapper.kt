/*
 * Builds the query's top-level data object from a response reader by passing the reader unchanged
 * to its invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MyMatchesCarouselDataMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
  public override fun map(reader: ResponseReader): MyMatchesCarouselQuery.Data =
      MyMatchesCarouselQuery.Data.invoke(reader)
}
