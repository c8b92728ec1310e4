/*
 * Wraps WnplDisplayImg.invoke as a Function1 object; WatchNowPayLaterWnplDisplayImgObjectReader
 * hands it to readObject for each display image list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchNowPayLaterWnplDisplayImgReader :
    Function1<ResponseReader, WatchAlneRenLiveQuery.WnplDisplayImg> {
  public override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WnplDisplayImg
      = WatchAlneRenLiveQuery.WnplDisplayImg.invoke(reader)
}
