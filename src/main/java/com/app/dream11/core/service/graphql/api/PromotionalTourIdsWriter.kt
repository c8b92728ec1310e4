package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher

class PromotionalTourIdsWriter(private val value: List<Number?>) : OnBackPressedDispatcher.Instrument {
    override fun write(listItemWriter: OnBackPressedDispatcher.InstrumentAction) {
        for (value in value) {
            // A null element throws here; toInt drops any fraction, so 3.9 is sent as 3.
            listItemWriter.InstrumentAction(value!!.toInt())
        }
    }
}
