/*
 * Reads one Edge1 element of a response list by opening it as a nested object and letting
 * CustomMatchesEdgeItemReader build it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesEdgeReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Edge1> {
  /**
   * The non-null cast means a null object from readObject throws here rather than yielding a null
   * element.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Edge1 =
      reader.readObject(CustomMatchesEdgeItemReader) as ShmeUpcomingMatchesQuery.Edge1
}
