package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Produces the top-level Data object; behaves exactly like QueryResponseMapper.
 */
class DataMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.Data> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.Data =
      ContestListForGroupQuery.Data.invoke(responseReader)
}
