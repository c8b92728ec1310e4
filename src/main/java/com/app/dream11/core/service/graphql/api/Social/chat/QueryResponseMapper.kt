package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds Data exactly as DataMapper does; either can serve as the response mapper.
 */
class QueryResponseMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.Data> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.Data =
      ContestListForGroupQuery.Data.invoke(responseReader)
}
