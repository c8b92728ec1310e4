package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

object FilterOptionsMarshaller : Function2<List<ShmeUpcomingMatchesQuery.FilterOption>?,
    `R$dimen`.valueOf, Unit> {
    override fun invoke(list_: List<ShmeUpcomingMatchesQuery.FilterOption>?, listItemWriter: `R$dimen`.valueOf) {
        // A null list writes nothing, and an empty list also writes no items.
        list_?.let { it.forEach { listItemWriter.`$values`(it.marshaller()) } }
    }
}
