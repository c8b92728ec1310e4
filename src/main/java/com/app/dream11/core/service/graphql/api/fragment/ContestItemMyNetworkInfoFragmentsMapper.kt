package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps only the Fragments type, calling Fragments.invoke rather than MyNetworkInfo.invoke on the
 * reader.
 */
class ContestItemMyNetworkInfoFragmentsMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.MyNetworkInfo.Fragments> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.MyNetworkInfo.Fragments =
      ContestItem.MyNetworkInfo.Fragments.invoke(responseReader)
}
