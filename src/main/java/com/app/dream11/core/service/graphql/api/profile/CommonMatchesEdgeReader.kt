/*
 * Reads one edge list element as a nested object and lets EdgeReader build the ProfileQuery.Edge
 * from its fields.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesEdgeReader : (ResponseReader.ListItemReader) -> ProfileQuery.Edge {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Edge =
      reader.readObject(EdgeReader)
}
