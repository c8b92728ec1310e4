/*
 * Parses a contest item's MyNetworkInfo for Apollo; map is a pure pass-through to MyNetworkInfo's
 * companion invoke and keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyNetworkInfoMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(responseReader)
}
