package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Holds no state; all of the reading happens inside Tour.invoke.
 */
class ContestItemTourMapper : ResponseFieldMapper<ContestItem.Tour> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.Tour = ContestItem.Tour.invoke(responseReader)
}
