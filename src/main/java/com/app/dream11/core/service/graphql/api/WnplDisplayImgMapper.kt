/*
 * Mapper form of WnplDisplayImg.invoke; it parses the same way as
 * WatchNowPayLaterWnplDisplayImgReader, the reader that list items go through via readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WnplDisplayImgMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.WnplDisplayImg> {
  public override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WnplDisplayImg =
      WatchAlneRenLiveQuery.WnplDisplayImg.invoke(responseReader)
}
