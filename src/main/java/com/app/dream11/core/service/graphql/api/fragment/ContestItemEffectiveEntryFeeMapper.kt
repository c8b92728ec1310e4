/*
 * Apollo field mapper for the EffectiveEntryFee part of a contest item; it holds no state and
 * leaves every field read to EffectiveEntryFee's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemEffectiveEntryFeeMapper : ResponseFieldMapper<ContestItem.EffectiveEntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(responseReader)
}
