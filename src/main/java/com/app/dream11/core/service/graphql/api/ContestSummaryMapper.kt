/*
 * Lets Apollo map a contest summary field: map hands the reader straight to the ContestSummary
 * factory and returns its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummaryMapper : ResponseFieldMapper<MyMatchesCarouselQuery.ContestSummary> {
    override fun map(responseReader: ResponseReader) =
        MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
