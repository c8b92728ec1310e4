/*
 * Writes each ImageUrl of a list as one object item through its marshaller, keeping list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UnclaimedSubscriptionImageUrlsWriter : Function2<List<WatchAlneRenLiveQuery.ImageUrl>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<WatchAlneRenLiveQuery.ImageUrl>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
