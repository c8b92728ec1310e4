package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps the whole MyNetworkInfo; its Fragments part has its own mapper class.
 */
class ContestItemMyNetworkInfoMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.MyNetworkInfo> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(responseReader)
}
