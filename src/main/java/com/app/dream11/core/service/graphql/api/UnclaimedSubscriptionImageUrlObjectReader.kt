package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one image url item of a list through the item reader
internal object UnclaimedSubscriptionImageUrlObjectReader :
    Function1<ResponseReader.ListItemReader, WatchAlneRenLiveQuery.ImageUrl> {
  /**
   * Each list element is an object, so it is read through readObject with the ImageUrl reader.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.ImageUrl =
      reader.readObject(UnclaimedSubscriptionImageUrlReader)
}
