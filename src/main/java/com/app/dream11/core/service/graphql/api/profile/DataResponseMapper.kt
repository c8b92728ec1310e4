package com.app.dream11.core.service.graphql.api.profile

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Parses top-level Data by handing the reader to Data.invoke unchanged.
 */
class DataResponseMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ProfileQuery.Data> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ProfileQuery.Data =
      ProfileQuery.Data.invoke(responseReader)
}
