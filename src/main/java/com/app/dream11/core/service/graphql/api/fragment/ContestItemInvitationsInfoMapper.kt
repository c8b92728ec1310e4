package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Parsing rules for InvitationsInfo live in InvitationsInfo.invoke; map only forwards the reader.
 */
class ContestItemInvitationsInfoMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.InvitationsInfo> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(responseReader)
}
