/*
 * Plugs EntryFee parsing into Apollo's ResponseFieldMapper contract; map adds no logic of its own
 * beyond delegating to EntryFee's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemEntryFeeMapper : ResponseFieldMapper<ContestItem.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(responseReader)
}
