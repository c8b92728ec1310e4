/*
 * Builds a MiniProfileQuery.Edge from the reader's current object by delegating directly to Edge's
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeReader : Function1<ResponseReader, MiniProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader):
      MiniProfileQuery.Edge = MiniProfileQuery.Edge.invoke(reader)
}
