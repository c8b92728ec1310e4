package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts MiniProfileQuery.ChannelInfo parsing to ResponseFieldMapper; stateless, any instance
 * gives identical results.
 */
public class ChannelInfoMapper : ResponseFieldMapper<MiniProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
