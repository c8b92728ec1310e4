package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds one FlagWithName from the response reader through
 * MyMatchesCarouselQuery.FlagWithName.invoke.
 */
class MyMatchesCarouselQueryFlagWithNameMapper : ResponseFieldMapper<MyMatchesCarouselQuery.FlagWithName> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
