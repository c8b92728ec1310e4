/*
 * Writes the badges' award edges one at a time, in list order, and each edge's marshaller writes
 * that edge's fields.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BadgesAwardEdgesWriter : (List<ProfileQuery.AwardEdge>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<ProfileQuery.AwardEdge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list makes no writeObject call, the same result as an empty list.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
