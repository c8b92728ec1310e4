package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one display image item of a list through the item reader
internal object WatchNowPayLaterWnplDisplayImgObjectReader :
    Function1<ResponseReader.ListItemReader, WatchAlneRenLiveQuery.WnplDisplayImg > {
  /**
   * Each list element is an object, so it is read through readObject with the WnplDisplayImg
   * reader.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.WnplDisplayImg =
      reader.readObject(WatchNowPayLaterWnplDisplayImgReader)
}
