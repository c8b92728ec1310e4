package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher
import com.apollographql.apollo.api.internal.InputFieldMarshaller as hasEnabledCallbacks

class ShmeUpcomingMatchesQueryVariablesMarshaller(private val query: ShmeUpcomingMatchesQuery) :
    hasEnabledCallbacks {
    /**
     * slug, wlsId, pageCount, matchSection and page are always written. Every other variable is
     * written only when its InstrumentAction flag is set, so unset ones are left out rather than
     * sent as null.
     */
    override fun marshal(writer: OnBackPressedDispatcher) {
        writer.`$values`("slug", query.slug)
        writer.valueOf("wlsId", query.wlsId)
        writer.valueOf("pageCount", query.pageCount)
        // If the flag is set but the list is null, the key is still written, with null as its
        // value.
        if (query.excludedTourIdsForPromotionalTourMatches.InstrumentAction) {
            writer.`$values`(
                "excludedTourIdsForPromotionalTourMatches",
                (query.excludedTourIdsForPromotionalTourMatches.Instrument as List<Number?>?)?.let { instrument ->
                    PromotionalTourIdsWriter(instrument)
                }
            )
        }
        if (query.filterValues.InstrumentAction) {
            writer.`$values`("filterValues", (query.filterValues.Instrument as List<FilterValues?>?)?.let { instrument ->
                FilterValuesWriter(instrument)
            })
        }
        if (query.filterFetch.InstrumentAction) {
            writer.`$values`("filterFetch", query.filterFetch.Instrument as Boolean?)
        }
        if (query.personalizedVariant.InstrumentAction) {
            writer.`$values`("personalizedVariant", query.personalizedVariant.Instrument as String?)
        }
        // Sent as rawValue, not the enum's Kotlin name.
        writer.`$values`("matchSection", query.matchSection.rawValue)
        writer.valueOf("page", query.page)
        if (query.showCustomMatches.InstrumentAction) {
            writer.`$values`("showCustomMatches", query.showCustomMatches.Instrument as Boolean?)
        }
        if (query.shouldShowMarqueePlayers.InstrumentAction) {
            writer.`$values`("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.Instrument as Boolean?)
        }
        if (query.pageSize.InstrumentAction) {
            writer.valueOf("pageSize", query.pageSize.Instrument as Int?)
        }
        if (query.excludedTourIdsForSuggestedTourMatches.InstrumentAction) {
            writer.`$values`(
                "excludedTourIdsForSuggestedTourMatches",
                (query.excludedTourIdsForSuggestedTourMatches.Instrument as List<Number?>?)?.let { instrument ->
                    SuggestedTourIdsWriter(instrument)
                }
            )
        }
        if (query.shouldShowSuggestedTours.InstrumentAction) {
            writer.`$values`("shouldShowSuggestedTours", query.shouldShowSuggestedTours.Instrument as Boolean?)
        }
    }
}
