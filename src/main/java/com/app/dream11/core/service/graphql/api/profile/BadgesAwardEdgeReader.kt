/*
 * Reads one badge list element as a nested object and hands it to AwardEdgeReader, which builds
 * the ProfileQuery.AwardEdge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgesAwardEdgeReader : (ResponseReader.ListItemReader) -> ProfileQuery.AwardEdge {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.AwardEdge =
      reader.readObject(AwardEdgeReader)
}
