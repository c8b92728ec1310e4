/*
 * Writes an award edge's tags one at a time, in list order, each through that tag's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardEdgeTagsWriter : (List<ProfileQuery.Tag>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<ProfileQuery.Tag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list makes no writeObject call, the same result as an empty list.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
