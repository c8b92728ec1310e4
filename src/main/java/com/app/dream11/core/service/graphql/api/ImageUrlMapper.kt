/*
 * Mapper form of ImageUrl.invoke; it parses the same way as UnclaimedSubscriptionImageUrlReader,
 * which is the form used for list items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ImageUrlMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.ImageUrl> {
  public override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl =
      WatchAlneRenLiveQuery.ImageUrl.invoke(responseReader)
}
