package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher

class PromotionalTourIdsWriter(private val value: List<Number?>) : OnBackPressedDispatcher.ListWriter {
    override fun write(listItemWriter: OnBackPressedDispatcher.ListItemWriter) {
        for (value in value) {
            // A null element throws here; toInt drops any fraction, so 3.9 is sent as 3.
            listItemWriter.writeInt(value!!.toInt())
        }
    }
}
