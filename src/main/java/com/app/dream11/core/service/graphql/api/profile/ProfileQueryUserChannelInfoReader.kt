package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ChannelInfo
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

/**
 * A function value that parses the ChannelInfo object through ChannelInfo.invoke.
 */
internal object ProfileQueryUserChannelInfoReader : Function1<QueryResponseReader, ChannelInfo> {
  public override fun invoke(reader: QueryResponseReader) = ChannelInfo.invoke(reader)
}
