package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The parse lives in ProfileQuery.ChannelInfo; this only wraps it.
 */
class ProfileQueryChannelInfoMapper : ResponseMapper<ProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
