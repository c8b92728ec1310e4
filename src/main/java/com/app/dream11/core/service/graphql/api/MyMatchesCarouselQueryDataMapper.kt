package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the top-level Data from the response reader through MyMatchesCarouselQuery.Data.invoke.
 */
class MyMatchesCarouselQueryDataMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
    override fun map(responseReader: ResponseReader) =
        MyMatchesCarouselQuery.Data.invoke(responseReader)
}
