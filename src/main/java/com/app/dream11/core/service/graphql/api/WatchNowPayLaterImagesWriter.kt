/*
 * Writes each WnplDisplayImg as one list object item through its marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object WatchNowPayLaterImagesWriter : Function2<List<WatchAlneRenLiveQuery.WnplDisplayImg
    >?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<WatchAlneRenLiveQuery.WnplDisplayImg>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes nothing, just like an empty one.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
