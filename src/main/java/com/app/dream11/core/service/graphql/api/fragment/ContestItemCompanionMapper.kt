package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to ContestItem.invoke so parsing rules live in one place.
 */
class ContestItemCompanionMapper : ResponseFieldMapper<ContestItem> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem = ContestItem.invoke(responseReader)
}
