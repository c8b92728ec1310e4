/*
 * Apollo mapper for one WinnerBreakup of a contest item; map keeps no state and leaves all reading
 * to WinnerBreakup's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemWinnerBreakupMapper : ResponseFieldMapper<ContestItem.WinnerBreakup> {
  override fun map(responseReader: ResponseReader): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(responseReader)
}
