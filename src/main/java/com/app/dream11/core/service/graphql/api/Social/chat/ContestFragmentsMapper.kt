package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds Contest.Fragments from the reader; reading logic stays in Fragments.invoke, not here.
 */
class ContestFragmentsMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.Contest.Fragments> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.Contest.Fragments =
      ContestListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
