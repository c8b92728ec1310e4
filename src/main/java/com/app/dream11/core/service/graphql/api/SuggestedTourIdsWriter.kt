package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher

class SuggestedTourIdsWriter(private val value: List<Number?>): OnBackPressedDispatcher.Instrument {
 override fun write(listItemWriter: OnBackPressedDispatcher.InstrumentAction) {
  for (value in value) {
    // A null element throws; toInt drops any fraction, so 7.5 is sent as 7.
    listItemWriter.InstrumentAction(value!!.toInt())
  }
}
}
