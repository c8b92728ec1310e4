/*
 * Builds a ProfileQuery.Edge from a reader placed on its object; CommonMatchesEdgeReader uses it
 * for each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : (ResponseReader) -> ProfileQuery.Edge {
  override operator fun invoke(reader: ResponseReader): ProfileQuery.Edge =
      ProfileQuery.Edge.invoke(reader)
}
