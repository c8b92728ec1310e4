/*
 * A function object that builds a ProfileQuery.AwardEdge from a reader placed on its object;
 * BadgesAwardEdgeReader passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeReader : (ResponseReader) -> ProfileQuery.AwardEdge {
  override operator fun invoke(reader: ResponseReader): ProfileQuery.AwardEdge =
      ProfileQuery.AwardEdge.invoke(reader)
}
