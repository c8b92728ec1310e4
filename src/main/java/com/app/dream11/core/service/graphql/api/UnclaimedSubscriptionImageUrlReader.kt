/*
 * Wraps ImageUrl.invoke as a Function1 object; UnclaimedSubscriptionImageUrlObjectReader passes it
 * to readObject to parse each image url list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object UnclaimedSubscriptionImageUrlReader :
    Function1<ResponseReader, WatchAlneRenLiveQuery.ImageUrl> {
  public override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl = WatchAlneRenLiveQuery.ImageUrl.invoke(
      reader)
}
