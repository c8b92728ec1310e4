/*
 * Reads one list element as a MiniProfileQuery.Edge object, with AwardsEdgeReader reading the
 * fields of that element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeObjectReader : Function1<ResponseReader.ListItemReader,
    MiniProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Edge{
    return reader.readObject<MiniProfileQuery.Edge>(AwardsEdgeReader)
  }
}
