/*
 * Turns a ShmeUpcomingMatchesQuery's variables into GraphQL input fields by calling the writer
 * once per variable name. Scalars are written directly, and the enum matchSection is written as
 * its raw string. The list variables are passed as ListWriter objects, which the writer calls back
 * to emit each item. Each Input-wrapped variable has its value cast to the expected type just
 * before it is written.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class ShmeUpcomingMatchesQueryVariablesMarshaller(private val query: ShmeUpcomingMatchesQuery) :
    InputFieldMarshaller {
    /**
     * slug, wlsId, pageCount, matchSection and page are always written. Every other variable is
     * written only when its Input is defined, so unset ones are left out rather than
     * sent as null.
     */
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("slug", query.slug)
        writer.writeInt("wlsId", query.wlsId)
        writer.writeInt("pageCount", query.pageCount)
        // A defined Input whose value is null produces a null ListWriter, so the field is sent as
        // an explicit null, unlike an undefined Input, which is skipped entirely.
        if (query.excludedTourIdsForPromotionalTourMatches.defined) {
            writer.writeList(
                "excludedTourIdsForPromotionalTourMatches",
                (query.excludedTourIdsForPromotionalTourMatches.value as List<Number?>?)?.let { instrument ->
                    PromotionalTourIdsWriter(instrument)
                }
            )
        }
        if (query.filterValues.defined) {
            writer.writeList("filterValues", (query.filterValues.value as List<FilterValues?>?)?.let { instrument ->
                FilterValuesWriter(instrument)
            })
        }
        if (query.filterFetch.defined) {
            writer.writeBoolean("filterFetch", query.filterFetch.value as Boolean?)
        }
        if (query.personalizedVariant.defined) {
            writer.writeString("personalizedVariant", query.personalizedVariant.value as String?)
        }
        // matchSection has no defined check and is sent as the enum's rawValue string.
        writer.writeString("matchSection", query.matchSection.rawValue)
        writer.writeInt("page", query.page)
        if (query.showCustomMatches.defined) {
            writer.writeBoolean("showCustomMatches", query.showCustomMatches.value as Boolean?)
        }
        if (query.shouldShowMarqueePlayers.defined) {
            writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value as Boolean?)
        }
        if (query.pageSize.defined) {
            writer.writeInt("pageSize", query.pageSize.value as Int?)
        }
        // This uses the same null handling as the promotional list, but its items go through
        // SuggestedTourIdsWriter.
        if (query.excludedTourIdsForSuggestedTourMatches.defined) {
            writer.writeList(
                "excludedTourIdsForSuggestedTourMatches",
                (query.excludedTourIdsForSuggestedTourMatches.value as List<Number?>?)?.let { instrument ->
                    SuggestedTourIdsWriter(instrument)
                }
            )
        }
        if (query.shouldShowSuggestedTours.defined) {
            writer.writeBoolean("shouldShowSuggestedTours", query.shouldShowSuggestedTours.value as Boolean?)
        }
    }
}
