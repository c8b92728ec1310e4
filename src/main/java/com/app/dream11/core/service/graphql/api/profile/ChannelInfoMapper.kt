/*
 * Maps the reader's current object to MiniProfileQuery.ChannelInfo; all field reading is left to
 * ChannelInfo's invoke, which receives the reader unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ChannelInfoMapper : ResponseFieldMapper<MiniProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
