/*
 * Reader function that builds MiniProfileQuery.ChannelInfo from the current object by delegating
 * directly to ChannelInfo's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserChannelInfoReader : Function1<ResponseReader, MiniProfileQuery.ChannelInfo> {
  override fun invoke(reader: ResponseReader):
      MiniProfileQuery.ChannelInfo = MiniProfileQuery.ChannelInfo.invoke(reader)
}
