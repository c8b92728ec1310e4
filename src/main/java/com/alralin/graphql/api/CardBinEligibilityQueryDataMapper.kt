package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

class CardBinEligibilityQueryDataMapper : ResponseFieldMapper<CardBinEligibilityQuery.Data> {
  /**
   * Each call delegates parsing of the whole response to Data.invoke.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner) = CardBinEligibilityQuery.Data.invoke(responseReader)
}
