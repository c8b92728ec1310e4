package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each team of a contest's team list as an object item.
 */
internal object ContestItemTeamsWriter : (List<ContestItem.MyTeam>?, ResponseWriter.ListItemWriter) -> Unit  {
  override fun invoke(__list: List<ContestItem.MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; each team becomes one object item.
    __list?.forEach { __item ->
      listItemWriter.writeObject(__item.marshaller())
    }
  }
}
