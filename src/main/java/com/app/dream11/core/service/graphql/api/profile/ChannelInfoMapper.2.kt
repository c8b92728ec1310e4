package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * The parse lives in ProfileQuery.ChannelInfo; this only wraps it.
 */
class ChannelInfoMapper : ResponseMapper<ProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo? =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
