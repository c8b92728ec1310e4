/*
 * Writes an award edge's images one at a time, in list order, each through that image's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardEdgeImagesWriter : (List<ProfileQuery.Image>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<ProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list makes no writeObject call, the same result as an empty list.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
