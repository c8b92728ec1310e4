package com.alralin.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class PaymentSectionsQueryResponseMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<PaymentSectionsQuery.Data> {
  /**
   * The whole Data is built from the root reader, and with no fields one instance can be reused.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data.invoke(responseReader)
}
